/*
 * Builds the dialog in code with no XML layout: two plain buttons in one LinearLayout, whose texts
 * and actions the caller supplies later.
 */
package com.az.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Confirm dialog with a yes and a no button. A button only calls its listener; the caller
 * dismisses the dialog.
 */
public class SelfDialog extends Dialog {

    private Button yes;
    private Button no;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public SelfDialog(Context context) {
        // Uses the platform's device default light dialog theme.
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
        yes = new Button(context);
        no = new Button(context);
        LinearLayout layout = new LinearLayout(context);
        // A LinearLayout is horizontal by default and lays children out in the order added, so no
        // sits to the left of yes.
        layout.addView(no);
        layout.addView(yes);
        setContentView(layout);
    }

    /**
     * Sets the yes text and replaces any earlier click handler; the listener is invoked on every
     * click, so a null listener fails only when the button is tapped.
     */
    public void setYesOnclickListener(String str, final onYesOnclickListener yesOnclickListener) {
        yes.setText(str);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnclickListener.onYesClick();
            }
        });
    }

    /**
     * Works like the yes setter, for the no button; until this is called the button is blank and a
     * tap does nothing.
     */
    public void setNoOnclickListener(String str, final onNoOnclickListener noOnclickListener) {
        no.setText(str);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnclickListener.onNoClick();
            }
        });
    }
}
