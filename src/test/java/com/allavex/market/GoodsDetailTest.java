/*
 * Drives the goods detail screen against the test server. It covers the shown fields and web
 * views, the parameter and service sheets, navigation to shop, FAQ and chat, the banner preview
 * and video player, the spec popup that picks a SKU to add to the cart or buy now, and the share
 * card. open and carts are also used by CartTest. The last test calls the SPU and cart endpoints
 * directly to pin SKU lookup, error replies and the stock limit on merged cart rows; every store
 * read locks on the store, which the server also uses.
 */
package com.allavex.market;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavex.main.Config;
import com.allavex.market.activity.ChatActivity;
import com.allavex.market.activity.ConfirmOrderActivity;
import com.allavex.market.activity.FaqActivity;
import com.allavex.market.activity.GoodsDetailsActivity;
import com.allavex.market.activity.ShopIndexActivity;
import com.allavex.market.activity.VideoPlayerActivity;
import com.allavex.server.Store;
import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailTest extends MarketTest {

    /**
     * Opens by SPU id through the "mSpuId" extra and waits until the shop name is filled, which
     * shows that the detail reply has been applied.
     */
    static GoodsDetailsActivity open(long spuId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("mSpuId", spuId);
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        await(() -> text(a.getWindow().getDecorView(), R.id.tv_shop_name).length() > 0);
        return a;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next started
     * activity.
     */
    static String startedClass(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void detailShowsTheGoodsItsSheetsAndOpensShopFaqCartAndChat() throws Exception {
        login("13600000401");
        GoodsDetailsActivity a = open(101);
        View v = a.getWindow().getDecorView();
        assertEquals("纯棉T恤", text(v, R.id.tv_goods_desc));
        assertEquals("熊森旗舰店", text(v, R.id.tv_shop_name));
        assertTrue(text(v, R.id.tv_goods_price).contains("59"));
        assertTrue(text(v, R.id.tv_in_sales).contains("2"));
        assertEquals("材质  产地", text(v, R.id.tv_params));
        assertEquals("七天无理由", text(v, R.id.tv_service));
        String details = shadowOf((WebView) v.findViewById(R.id.webView_details)).getLastLoadedUrl();
        assertTrue(details.contains("spuId=101"));
        // the page gets the token, so it comes over https
        assertTrue(details, details.startsWith("https://"));
        // Tapping the rules loads the rules page into its own web view.
        click(v.findViewById(R.id.tv_reward_rules));
        assertTrue(shadowOf((WebView) v.findViewById(R.id.webView_rules)).getLastLoadedUrl().endsWith("rewardrule"));

        click(v.findViewById(R.id.tv_params));
        // Each sheet is found through a view it contains; the parameter sheet lists one row per
        // parameter.
        assertEquals(asList("材质", "产地"), rows(window(R.id.rv_content).findViewById(R.id.rv_content), R.id.tv_name));
        // The parameter sheet is closed before the service sheet opens.
        click(window(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        click(v.findViewById(R.id.tv_service));
        assertEquals(asList("签收后七天内可退换"), rows(window(R.id.rv_content).findViewById(R.id.rv_content), R.id.tv_details));

        click(v.findViewById(R.id.view_shop));
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopIndexActivity.class.getName(), shop.getComponent().getClassName());
        // The shop is passed by its id, 1, in the "id" extra.
        assertEquals(1, shop.getLongExtra("id", 0));
        click(v.findViewById(R.id.tv_faq));
        assertEquals(FaqActivity.class.getName(), startedClass(a));
        click(v.findViewById(R.id.tv_contact_merchant));
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // the chat stand-in opens with the attach menu the app gives it
        ChatActivity c = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        // The fragment in fl_container holds the attach menu; child 1 of its root is the first
        // item.
        View page = c.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        assertEquals("拍照", ((TextView) ((ViewGroup) page).getChildAt(1)).getText().toString());
    }

    @Test
    public void bannerOpensThePreviewWhoseVideoButtonPlaysTheVideo() throws Exception {
        login("13600000402");
        String video;
        synchronized (server().store()) {
            video = server().baseUrl() + "files/spu-102.mp4";
            // videoUrl is set on SPU 102 in the store before the screen opens, so the detail reply
            // includes the video.
            server().store().find("spus", "spuId", 102).addProperty("videoUrl", video);
        }
        GoodsDetailsActivity a = open(102);
        ViewPager pages = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        // the cover with a play mark comes first, then the pictures
        await(() -> videoPage(pages) != null);
        videoPage(pages).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        GPreviewActivity p = Robolectric.buildActivity(GPreviewActivity.class, preview).setup().get();
        // The preview opens at the first of two pages.
        assertEquals("1/2", ((TextView) tagged(p.getWindow().getDecorView(), "indicator")).getText().toString());
        tagged(p.getWindow().getDecorView(), "play").performClick();
        Intent play = shadowOf(p).getNextStartedActivity();
        assertEquals(video, play.getStringExtra("url"));

        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        ShadowVideoView videoView = shadowOf((android.widget.VideoView) player.get().findViewById(R.id.video_view));
        assertEquals(video, videoView.getVideoPath());
        // leaving the screen a while (home, a call) and coming back plays on
        player.pause().stop().restart().start().resume();
        assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());
        // no address: the player says so and closes
        VideoPlayerActivity empty = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(a, VideoPlayerActivity.class).putExtra("url", "")).setup().get();
        awaitToast("地址不能为空");
        assertTrue(empty.isFinishing());
    }

    @Test
    public void specPopupShowsSkuPriceAndStockAddsToCartAndBuysNow() throws Exception {
        long me = login("13600000403");
        long addressId = addAddress(me);
        GoodsDetailsActivity a = open(101);
        click(a.findViewById(R.id.tv_buy));
        View popup = window(R.id.tv_add_2_cart);
        // the first size and attribute are preselected and their SKU asked for
        await(() -> text(popup, R.id.tv_goods_price).contains("59") && text(popup, R.id.tv_stock).contains("50"));
        await(() -> text(popup, R.id.tv_receiver_name).contains("张三"));
        RecyclerView sizes = popup.findViewById(R.id.rv_spec);
        RecyclerView attrs = popup.findViewById(R.id.rv_properties);
        assertEquals(asList("M", "L"), rows(sizes, 0));
        assertEquals(asList("白色", "黑色"), rows(attrs, 0));

        // black L is sold out: adding it is refused
        sizes.getChildAt(1).performClick();
        await(() -> text(popup, R.id.tv_stock).contains("40"));
        attrs.getChildAt(1).performClick();
        // The regex needs a lone 0 with no other digits, so stock texts such as 40 or 50 do not
        // match.
        await(() -> text(popup, R.id.tv_goods_price).contains("62") && text(popup, R.id.tv_stock).matches("\\D*0\\D*"));
        click(popup.findViewById(R.id.tv_add_2_cart));
        awaitToast("库存不足");
        // The refused add leaves the user with no cart rows.
        assertEquals(0, carts(me).size());

        attrs.getChildAt(0).performClick();
        await(() -> text(popup, R.id.tv_goods_price).contains("59") && text(popup, R.id.tv_stock).contains("40"));
        click(popup.findViewById(R.id.tv_add_2_cart));
        awaitToast("加入购物车成功");
        List<JsonObject> carts = carts(me);
        assertEquals(1, carts.size());
        // The white L SKU is 3002, and the cart row takes the user's address.
        assertEquals(3002, Store.lng(carts.get(0), "skuId"));
        assertEquals(addressId, Store.lng(carts.get(0), "addressId"));

        click(a.findViewById(R.id.tv_buy));
        View again = window(R.id.tv_add_2_cart);
        await(() -> text(again, R.id.tv_stock).contains("40"));
        click(again.findViewById(R.id.tv_buy));
        assertEquals(ConfirmOrderActivity.class.getName(), startedClass(a));
    }

    @Test
    public void shareCardHasAQrCodeCopiesTheLinkAndSavesTheImage() throws Exception {
        long me = login("13600000404");
        GoodsDetailsActivity a = open(101);
        click(a.findViewById(R.id.tv_share));
        View card = window(R.id.rv_board);
        assertEquals("熊森旗舰店", text(card, R.id.tv_shop_name));
        // The QR code is drawn asynchronously, hence the wait.
        await(() -> ((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        RecyclerView board = card.findViewById(R.id.rv_board);
        assertEquals(asList("微信好友", "朋友圈", "微博", "QQ", "保存图片", "复制链接"), rows(board, 0));

        // Positions follow the board order asserted above: 5 copies the link, 4 saves the image.
        board.getChildAt(5).performClick();
        awaitToast("已复制到剪贴板");
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the SPU id and the user's id.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getUri().toString().endsWith("spuId=101&userId=" + me));

        // Storage permission is granted before saving the image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        board.getChildAt(4).performClick();
        awaitToast("保存成功");
        // listFiles returns null when the directory does not exist, so the null check comes before
        // the length check.
        File[] saved = new File(Config.PIC_STORAGE_DIR).listFiles((dir, name) -> name.startsWith("101"));
        assertNotNull(saved);
        assertTrue(saved.length > 0);
    }

    @Test
    public void skuIsFoundByItsAttributeAndSizeAndTheCartKeepsWithinStock() throws Exception {
        assertTrue(CategoryTest.get("/api/spu/findSku?attrId=2003&sizeId=1003").contains("\"skuId\":3005"));
        // an attribute of one goods with a size of another names no SKU
        assertTrue(CategoryTest.get("/api/spu/findSku?attrId=2001&sizeId=1003").contains("该规格暂无商品"));
        assertTrue(CategoryTest.get("/api/spu/details?spuId=999").contains("商品不存在"));
        // server().login returns a token for the direct calls below.
        String token = server().login("13600000405");
        long me;
        synchronized (server().store()) {
            me = Store.lng(server().store().find("users", "phone", "13600000405"), "userId");
        }
        String address = "\"addressId\":" + addAddress(me);
        // The showbuy reply includes the user's address id.
        assertTrue(CategoryTest.call("/api/spu/showbuy?spuId=102", null, token).contains(address));
        // A template for cart posts; %d takes the quantity.
        String add = "{\"skuId\":3006,\"quantity\":%d," + address + "}";
        assertTrue(CategoryTest.call("/api/cart", String.format(add, 6), token).contains("\"result\":true"));
        // stock 10: 6 + 5 is too many, 6 + 4 fits, and the rows merge
        assertTrue(CategoryTest.call("/api/cart", String.format(add, 5), token).contains("库存不足"));
        assertTrue(CategoryTest.call("/api/cart", String.format(add, 4), token).contains("\"result\":true"));
        assertTrue(CategoryTest.call("/api/cart", String.format(add, 0), token).contains("数量有误"));
        // The two accepted adds merge into one row holding 10.
        assertEquals(1, carts(me).size());
        assertEquals(10, Store.lng(carts(me).get(0), "quantity"));
    }

    static View videoPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.iv_play).getVisibility() == View.VISIBLE) {
                return pages.getChildAt(i);
            }
        }
        // No page shows a play mark yet, for example before the banner has loaded.
        return null;
    }

    static List<JsonObject> carts(long userId) {
        synchronized (server().store()) {
            return server().store().where("carts", "userId", userId);
        }
    }
}
