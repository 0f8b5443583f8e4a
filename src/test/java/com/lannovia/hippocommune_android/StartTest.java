package com.lannovia.hippocommune_android;

import com.lannovia.hippocommune_android.ui.imp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher's guide, the storage permission, MainActivity with its home tab showing what the
 * backend stand-in serves. Run alone, it is the README's start command and prints what the screen shows.
 * The screen is a tall one, so that the whole home tab shows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StartTest {

    @Test
    public void launcherLeadsToTheHomeTabWithTheServersData() {
        final MainActivity main = AppHost.startToMain();
        AppHost.waitFor(() -> AppHost.texts(main.getWindow().getDecorView()).contains("东湖公寓"));
        List<String> shown = AppHost.texts(main.getWindow().getDecorView());
        System.out.println("Screen: " + main.getClass().getSimpleName() + "\n  " + String.join("\n  ", shown));
        assertTrue(shown.containsAll(Arrays.asList("首页", "社区", "我的", "保洁", "东湖公寓")));
    }
}
