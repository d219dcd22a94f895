/*
 * Launches the index screen under Robolectric and clicks each bottom tab. It then stores a user
 * id, opens a new index screen to capture the collect and personal tabs for that user, and follows
 * the my-orders entry. Last, it starts several screens from their own intents. After each step,
 * settle runs the main looper while the server answers. save then draws the window to a PNG under
 * target/screens and prints the texts found in it. The rule's server base URL also builds the
 * image links in the share bean.
 */
package com.galrovex.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrovex.shoppingguide.page.brand.BrandActivity;
import com.galrovex.shoppingguide.page.detail.GoodsSharePosterMakeActivity;
import com.galrovex.shoppingguide.page.detail.GoodsShareQuestionActivity;
import com.galrovex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galrovex.shoppingguide.page.index.aindex.IndexActivity;
import com.galrovex.shoppingguide.page.rank.SnapUpActivity;
import com.galrovex.shoppingguide.util.common.LoginUtil;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

/**
 * Start example: runs the app in its host (Robolectric) against the shop server replacement, opens
 * each bottom tab, saves a PNG of each under target/screens/ and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void start() throws Exception {
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out and can be clicked.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        LinearLayout tabBar = activity.findViewById(com.dataoke.shoppingguide.app1831.R.id.linear_index_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).performClick();
            settle();
            // The file name joins the tab index and the tab's label; for example, tab2_ is
            // followed by the label text.
            String name = "tab" + i + "_" + ((TextView) tabBar.getChildAt(i)).getText();
            save(activity.getWindow().getDecorView(), name);
        }
        // Sign-in is a service the app does not hold: store the data's user as it would, then look again.
        LoginUtil.getUser(activity).edit().putString(LoginUtil.KEY_USER_ID, "u100").commit();
        // A new index screen is built after the id is committed, so it starts with the user
        // already stored.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        for (int tab : new int[]{IndexActivity.TAB_COLLECT, IndexActivity.TAB_PERSONAL}) {
            activity.selectTab(tab);
            settle();
            save(activity.getWindow().getDecorView(), "tab" + tab + "_user");
        }
        // The personal tab's "my orders" entry
        activity.findViewById(com.dataoke.shoppingguide.app1831.R.id.linear_to_my_order).performClick();
        // getNextStartedActivity returns the intent that the click asked to start; Robolectric
        // does not launch it, so open starts it here.
        open(shadowOf(activity).getNextStartedActivity(), "my_order");
        // Screens of this version with no entry in its tabs, started by their intents
        open(new Intent(activity, BrandActivity.class).putExtra("intent_title", "品牌特卖"), "brand");
        open(new Intent(activity, SnapUpActivity.class), "snap_up");
        // Gson's fromJson parses leniently, so it accepts these unquoted names and single-quoted
        // values. The picture URLs point at image paths on the local server.
        GoodsShareBean shareBean = new Gson().fromJson("{id:'1001',goods_id:'tb1001',title:'女装·连衣裙',price:'86.9',"
                + "original_price:'91.9',quan_price:'5',goods_price_text:'券后',goods_price_type:'到手价',is_tmall:1,"
                + "goods_end_time:1800086400,origin:'tmall',pic_list:['" + shop.server.baseUrl() + "img/goods_1001.png','"
                + shop.server.baseUrl() + "img/goods_1001_2.png','" + shop.server.baseUrl() + "img/goods_1001_3.png']}",
                GoodsShareBean.class);
        open(GoodsSharePosterMakeActivity.newIntent(activity, shareBean), "share_poster");
        open(GoodsShareQuestionActivity.newIntent(activity), "share_question");
    }

    /** Starts the screen an intent names, as the system would, and saves it. */
    static void open(Intent intent, String name) throws Exception {
        // The intent has to name a component class, and asSubclass throws if that class is not an
        // Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        save(activity.getWindow().getDecorView(), name);
    }

    /** Lets the server answer and the images load. */
    static void settle() throws InterruptedException {
        // 40 rounds of 50 ms of looper time, each followed by 50 ms of real sleep, give the
        // answers and image loads about 2 s in total.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    static void save(View root, String name) throws Exception {
        // The bitmap takes the decor view's laid-out size, which is 720 by 1280 px for the
        // configured 360 by 640 dp at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The host draws no frames of its own: a first draw starts the image fade-ins, the second shows them.
        root.draw(new Canvas(bitmap));
        // 500 ms of looper time is how long the fades get to run before the second draw captures
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + name + ": " + TestViews.texts(root));
    }
}
