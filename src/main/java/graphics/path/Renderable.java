/*
 * Base for items that draw into a Compose DrawScope and can notify one optional listener with
 * themselves.
 */
package graphics.path;

public abstract class Renderable {
    public kotlin.jvm.functions.Function1 listener;

    public kotlin.jvm.functions.Function1 getListener() {
        return this.listener;
    }

    public final void dispatch() {
        // Reads through getListener, so a subclass override is honored; with no listener, dispatch
        // does nothing.
        kotlin.jvm.functions.Function1 current = getListener();
        if (current != null) {
            current.invoke(this);
        }
    }

    public void setListener(kotlin.jvm.functions.Function1 listener) {
        this.listener = listener;
    }

    public abstract void draw(androidx.compose.ui.graphics.drawscope.DrawScope scope);
}
