// Stand-in for the page runtime's entry activity (the host program that boots and shows the pages).
package io.dcloud;

import android.app.Activity;
import android.os.Bundle;

public class PandoraEntry extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("page runtime started");
    }
}
