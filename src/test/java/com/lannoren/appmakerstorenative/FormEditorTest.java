package com.lannoren.appmakerstorenative;

import static com.lannoren.appmakerstorenative.AppTestSupport.idleUntil;
import static com.lannoren.appmakerstorenative.AppTestSupport.launchStarted;
import static com.lannoren.appmakerstorenative.AppTestSupport.server;
import static com.lannoren.appmakerstorenative.AppTestSupport.tap;
import static com.lannoren.appmakerstorenative.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class FormEditorTest {

    private static GadgetActivity open(String title) {
        MainActivity home = AppTestSupport.startHome();
        tap(home, title);
        GadgetActivity activity = launchStarted(home);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FormEditorMainFragment);
        return activity;
    }

    @Test
    public void explore() {
        GadgetActivity form = open("Form");
        AppTestSupport.idleFor(2000);
        System.out.println("TEXTS " + visibleTexts(form));
    }
}
