/*
 * Routes a view click to one of four static handlers on SchoolBrowserActivity, chosen by an int
 * code fixed at construction, so one listener class can serve several buttons.
 */
package com.tormeria.schedule.browser;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SchoolBrowserActivity activity;

    public ActionClickListener(SchoolBrowserActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SchoolBrowserActivity.handleGoClick(this.activity, view);
                return;
            case 1:
                SchoolBrowserActivity.handleToggleUaClick(this.activity, view);
                return;
            case 2:
                SchoolBrowserActivity.handleCloseClick(this.activity, view);
                return;
            // Any code other than 0, 1 or 2, e.g. 3 or -1, falls through to the extract handler.
            default:
                SchoolBrowserActivity.handleExtractClick(this.activity, view);
                return;
        }
    }
}
