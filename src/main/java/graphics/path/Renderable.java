package graphics.path;

public abstract class Renderable {
    public z1.c_2 listener;

    public z1.c_2 getListener() {
        return this.listener;
    }

    /**
     * Goes through getListener(), so an override decides the target; a null listener means nothing
     * is called.
     */
    public final void dispatch() {
        z1.c_2 current = getListener();
        if (current != null) {
            current.invoke(this);
        }
    }

    public void setListener(F1.m_2 listener) {
        this.listener = listener;
    }

    public abstract void draw(a0.d_2 scope);
}
