/*
 * Tests the goods share-poster screen against the rule's local server. start builds a
 * GoodsShareBean from JSON with three picture URLs on that server and opens
 * GoodsSharePosterMakeActivity through its newIntent. The tests read the "n/3" indicator and the
 * poster fragment in layout_goods_content. They decode the QR image's bitmap with ZXing to compare
 * the link the server answered. Native graphics mode gives real pixels to decode. Further tests
 * cover the error QR with the server stopped, saving a JPEG to public Pictures, and the question
 * screen's WebView.
 */
package com.galrovex.shoppingguide.page.detail;

import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.ShopServerRule;
import com.galrovex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galrovex.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.galrovex.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsSharePosterTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private GoodsSharePosterMakeActivity activity;

    private void start() {
        // The pictures live on the rule's server, and pic_list names three of them, which is where
        // the "1/3" indicator comes from.
        String img = shop.server.baseUrl() + "img/goods_1001";
        // Gson's fromJson reads leniently, so unquoted names and single-quoted strings are
        // accepted.
        GoodsShareBean bean = new Gson().fromJson("{id:'1001',goods_id:'tb1001',title:'女装·连衣裙',price:'86.9',"
                + "original_price:'91.9',quan_price:'5',goods_price_text:'券后',is_tmall:1,goods_end_time:1800086400,"
                + "origin:'tmall',pic_list:['" + img + ".png','" + img + "_2.png','" + img + "_3.png']}", GoodsShareBean.class);
        // The fields start needs are all set before the activity is built, since the intent
        // carries the bean from the start.
        activity = Robolectric.buildActivity(GoodsSharePosterMakeActivity.class,
                GoodsSharePosterMakeActivity.newIntent(RuntimeEnvironment.getApplication(), bean)).setup().get();
    }

    private String indicator() {
        return ((TextView) activity.findViewById(R.id.tv_indicator)).getText().toString();
    }

    private ImageView qrImage() {
        // Searching inside layout_goods_content returns the QR image of the poster fragment shown
        // now.
        return activity.findViewById(R.id.layout_goods_content).findViewById(R.id.img_qr_share);
    }

    private static String decodeQr(Drawable drawable) throws Exception {
        // The cast assumes a BitmapDrawable, so every caller waits for that type before decoding.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects. A 300×300 image gives 90,000 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                // The drawn code is pure (no photo): read it as such, or a few URLs fail to decode.
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void selectingPicturesSwitchesPosterAndServedQrLinkIsDrawn() throws Exception {
        start();
        assertEquals("1/3", indicator());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_goods_content) instanceof PosterOneFragment);
        waitFor(() -> qrImage().getDrawable() instanceof BitmapDrawable);
        // Only the prefix is compared, because the value after "key=" is not checked; pics=1
        // matches the first picture being selected.
        assertTrue(decodeQr(qrImage().getDrawable()).startsWith(shop.server.baseUrl() + "page/share?goods_id=tb1001&pics=1&key="));

        RecyclerView pics = activity.findViewById(R.id.rv_goods_pics);
        // Tapping the second picture item updates the indicator at once, while the fragment swap
        // and the new QR code are waited for.
        pics.getChildAt(1).performClick();
        assertEquals("2/3", indicator());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layout_goods_content) instanceof PosterTwoFragment
                && qrImage().getDrawable() instanceof BitmapDrawable);
        // pics=2 ties the served link to the picture just chosen.
        assertTrue(decodeQr(qrImage().getDrawable()).startsWith(shop.server.baseUrl() + "page/share?goods_id=tb1001&pics=2&key="));
    }

    @Test
    public void qrErrorShowsWithServerStoppedAndTappingItSubmitsAgain() throws Exception {
        shop.server.stop();
        start();
        waitFor(() -> qrImage().getDrawable() != null);
        // With the server down the QR view falls back to the view_error_qr resource, which
        // getCreatedFromResId identifies.
        assertEquals(R.drawable.view_error_qr, shadowOf(qrImage().getDrawable()).getCreatedFromResId());

        shop.restart();
        qrImage().performClick();
        // Exactly one poster/submit request after the restart proves the tap submitted again; the
        // resource check keeps the old error image from meeting the wait.
        waitFor(() -> shop.server.requestCount("poster/submit") == 1 && qrImage().getDrawable() instanceof BitmapDrawable
                && shadowOf(qrImage().getDrawable()).getCreatedFromResId() != R.drawable.view_error_qr);
        // Only contains is checked here, so the assertion holds whatever comes before or after the
        // goods and picture parameters.
        assertTrue(decodeQr(qrImage().getDrawable()).contains("goods_id=tb1001&pics=1"));
    }

    @Test
    public void savingWithCheckboxOffAndPermissionGrantedWritesJpeg() {
        // Both storage permissions are granted up front so saving proceeds without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        activity.findViewById(R.id.layout_bottom_confirm).performClick();
        // File.listFiles returns null while the directory does not exist yet, hence the null check
        // before counting.
        waitFor(() -> pictures.listFiles() != null && pictures.listFiles().length == 1);
        File saved = pictures.listFiles()[0];
        // The file name must be dtk_share_ followed by digits and .jpg, and the file must not be
        // empty.
        assertTrue(saved.getName().matches("dtk_share_\\d+\\.jpg"));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void questionScreenShowsTheServedPageDecoded() {
        GoodsShareQuestionActivity question = Robolectric.buildActivity(GoodsShareQuestionActivity.class,
                GoodsShareQuestionActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        WebView web = question.findViewById(R.id.ad_webview_qs);
        // Waits until loadDataWithBaseURL has been called; the data must contain plain HTML
        // markup, not an encoded form.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>常见问题</h3><p>1. 海报上的二维码可以长按识别"));
    }
}
