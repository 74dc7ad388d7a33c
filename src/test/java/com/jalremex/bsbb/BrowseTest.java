/*
 * Tests of browsing: the home tab, category and search lists, paging after a failed request, a
 * provider's pages and its photo wall. Each test starts signed in as user 1001 with a cached
 * location, opens screens through host by launch, intent or deep link, and checks the visible
 * texts, the titles in the adapter, or the stub server's store. The helpers below read list data,
 * copy the first seeded item to lengthen lists, and break then restore item/get_list so that a
 * later scroll must load the page that failed.
 */
package com.jalremex.bsbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.serve.PersonalDetailUI;
import com.app.ui.serve.ServeClassUI;
import com.app.ui.serve.ServeListUI;
import com.app.ui.serve.ServeSearchUI;
import com.app.ui.serve.ServersListUI;
import com.app.ui.service.TheUserServiceDetailsActivity;
import com.app.ui.service.TheUserServiceListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalremex.bsbb.ui.common.BigImagePagerActivity;
import com.jalremex.bsbb.ui.user.PhotoUI;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Home, browsing and a provider's pages.
 */
public class BrowseTest extends AppTestCase {

    @Before
    public void atPeoplesSquare() {
        signIn("tk-1001", "1001");
        // The cached coordinates, city and address stand in for a located phone; the home tab
        // shows locationAddress, 人民广场, as the first test checks.
        cache().put("lat", "31.2304");
        cache().put("lng", "121.4737");
        cache().put("locationCity", "上海市");
        cache().put("locationAddress", "人民广场");
    }

    /** The services listed on the screen, in order. */
    private List<String> titles() {
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // The adapter's data rather than its item count is read, so any header or footer rows are
        // left out.
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        List<String> out = new java.util.ArrayList<>();
        for (Object item : data) out.add(((com.hjq.dialog.bean.TheUserServicelistBean) item).getTitle());
        return out;
    }

    /** More services like the first one (日常保洁 of seller 2001), for a second page. */
    private static void moreServices(int count) {
        JsonArray items = server().store().list("items");
        for (int i = 0; i < count; i++) {
            // Each copy keeps every field of the first item but gets a new id from 3100 up, so the
            // server lists it as another service of the same seller and category.
            JsonObject copy = items.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", 3100 + i);
            items.add(copy);
        }
    }

    /** Scrolls the list while item/get_list fails, then from the top again once it answers. */
    private void scrollAgainAfterAFailedPage(String list, int moreServices) {
        // The list is first scrolled while the endpoint answers with the error text, so that page
        // fails to load.
        server().breakEndpoint("item/get_list", "服务繁忙");
        host.scroll(list);
        // Reset brings back the seed data, which drops the copies added before, so the same count
        // is added again before the second scroll.
        server().reset();
        moreServices(moreServices);
        ((RecyclerView) host.find(list)).scrollToPosition(0);
        // Scrolling from the top to the end again must load the page that failed and add its rows.
        host.settle().scroll(list);
    }

    /** The rows of the app's own list (IRecyclerView adds a header and a footer). */
    private int rows(String list) {
        return ((RecyclerView) host.find(list)).getAdapter().getItemCount() - 2;
    }

    /** A deep link of the app, as a web page or the server's data holds it. */
    private void link(Class<?> screen, String pathAndQuery) {
        host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bsbb://app" + pathAndQuery))
                .setClass(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void theHomeTabShowsTheCitysCategoriesAndLatestOrders() {
        host.launch();
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("人民广场") && texts.contains("家政服务") && texts.contains("维修安装"));
        assertTrue(texts.toString(), texts.contains("小** 2小时前预约了「油烟机清洗」"));
    }

    @Test
    public void aBannerOpensTheLinkItHolds() {
        host.launch();
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) host.find("banner")).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the child whose left edge matches the pager's scroll offset is clicked, so only
            // the banner page on screen fires.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        host.settle();
        // The opened WebViewActivity gets the banner's link as its intent data, and the link's
        // loadUrl query holds the web address.
        Uri link = host.current(com.jalremex.bsbb.ui.WebViewActivity.class).getIntent().getData();
        assertEquals("/h5_native", link.getPath());
        assertEquals("http://h5.portal.example/#/activity/spring", link.getQueryParameter("loadUrl"));
    }

    @Test
    public void aCategoryListsItsServicesByDistanceOrPriceAndByMode() {
        host.launch().tap("recyclerView/cl_category_1").current(TheUserServiceListActivity.class);
        // Category 1 lists four seeded services in this order by default.
        assertEquals("[全屋深度保洁, 日常保洁（2小时起）, 油烟机清洗, 空调清洗]", titles().toString());
        // 日常保洁 is charged by the hour at the door, per visit at the store
        assertTrue(host.texts().toString(), host.texts().contains("￥40/小时"));
        // 价格最低 re-sorts by price, which puts 日常保洁 first.
        host.tap("价格最低");
        assertEquals("日常保洁（2小时起）", titles().get(0));
        // linearLayout opens the mode filter, and 到店服务 keeps only the services offered at the
        // store.
        host.tap("linearLayout").tap("到店服务");
        assertEquals("[油烟机清洗]", titles().toString());
        host.tap("油烟机清洗").current(TheUserServiceDetailsActivity.class);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        JsonArray items = server().store().list("items");
        for (int i = 0; i < 20; i++) {
            JsonObject copy = items.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", 3100 + i);
            items.add(copy);
        }
        host.launch().tap("recyclerView/cl_category_1");
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // With 20 copies the category has 24 services; only 15 come with the first page, and the
        // scroll to the last row loads the other 9.
        assertEquals(15, titles().size());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        assertEquals(24, titles().size());
        // another order starts again at the first page
        list.scrollToPosition(0);
        host.settle().tap("价格最低");
        // Changing the sort goes back to one page of 15.
        assertEquals(15, titles().size());
    }

    @Test
    public void resettingTheModeKeepsTheCategory() {
        host.launch().tap("recyclerView/cl_category_1").tap("linearLayout").tap("到店服务");
        // 重置 clears the mode filter, so the category's four services show again.
        host.tap("linearLayout").tap("重置");
        assertEquals("[全屋深度保洁, 日常保洁（2小时起）, 油烟机清洗, 空调清洗]", titles().toString());
    }

    @Test
    public void aFilterThatLeavesNothingShowsTheEmptyHint() {
        host.launch().type("et_input", "精致").tap("tv_search_btn");
        assertEquals("[精致剪发]", titles().toString());
        host.tap("linearLayout").tap("上门服务");
        assertEquals(0, titles().size());
        // A filter that leaves no rows shows this hint instead of an empty list.
        assertTrue(host.texts().contains("当前地址周边暂未找到您需要的服务，\n试试其他关键词吧~"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs: the window shows, so the ticker flips
    public void aCityWithoutLatestOrdersRunsOn() {
        cache().put("locationCity", "北京市");
        // Five seconds with no latest orders for the city must pass with MainActivity still
        // current.
        host.launch().waitSeconds(5).current(com.jalremex.bsbb.ui.MainActivity.class);
    }

    @Test
    public void aSearchListsOnlyMatchingServicesAndAnEmptyOneStays() {
        host.launch().type("et_input", "清洗").tap("tv_search_btn").current(TheUserServiceListActivity.class);
        assertEquals("[油烟机清洗, 空调清洗]", titles().toString());
        // Searching with empty text opens no list; after back, MainActivity is still current.
        host.back().type("et_input", "").tap("tv_search_btn").current(com.jalremex.bsbb.ui.MainActivity.class);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aReusedCardShowsNoLabelsOfTheCardBefore() {
        JsonObject plain = server().store().find("items", "id", "3010");
        // Item 3010 is given no labels or characteristics, so binding it must leave both label
        // containers empty.
        plain.addProperty("labels", "");
        plain.addProperty("characteristics", "");
        host.launch().type("et_input", "清洗").tap("tv_search_btn");
        assertEquals("[油烟机清洗, 空调清洗]", titles().toString());
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The first data position comes after the adapter's header views.
        int first = adapter.getHeaderLayoutCount();
        RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(card, first);
        // The one holder is bound to the first card and then the second, so both label containers
        // ending with no children means the rebind removed the views the first bind added.
        adapter.bindViewHolder(card, first + 1);
        assertEquals(0, ((android.view.ViewGroup) card.itemView.findViewById(R.id.labels)).getChildCount());
        assertEquals(0, ((android.view.ViewGroup) card.itemView.findViewById(R.id.labels2)).getChildCount());
    }

    @Test
    public void theSearchScreenSortsInTwoTabs() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), ServeSearchUI.class).putExtra("searchKey", "保洁"));
        assertTrue(host.texts().contains("全屋深度保洁"));
        assertTrue(host.texts().contains("日常保洁（2小时起）"));
        // 空调清洗 does not match 保洁, so it must not show.
        assertFalse(host.texts().contains("空调清洗"));
    }

    @Test
    public void aSearchPageThatFailedLoadsOnTheNextScroll() {
        moreServices(20);
        host.open(new Intent(RuntimeEnvironment.getApplication(), ServeSearchUI.class).putExtra("searchKey", "保洁"));
        scrollAgainAfterAFailedPage("irecycler_view", 20);
        // Two seeded services match 保洁, so two plus the 20 copies make 22 rows.
        assertEquals(22, rows("irecycler_view"));
    }

    @Test
    public void aCategoryGroupOpensItsSubCategoriesAndTheirServices() {
        link(ServeClassUI.class, "/class?categoryId=1");
        assertTrue(host.texts().toString(), host.texts().contains("保洁清洗"));
        host.tap("日常保洁").current(ServeListUI.class);
        assertTrue(host.texts().toString(), host.texts().contains("日常保洁（2小时起）"));
    }

    @Test
    public void aServicePageThatFailedIsLoadedAndShownByTheNextScroll() {
        // twelve more 日常保洁 services, so the list has a second page
        moreServices(12);
        link(ServeClassUI.class, "/class?categoryId=1");
        host.tap("日常保洁").current(ServeListUI.class);
        scrollAgainAfterAFailedPage("recyclerView", 12);
        // One seeded 日常保洁 service plus the 12 copies makes 13 rows.
        assertEquals(13, rows("recyclerView"));
    }

    @Test
    public void aProvidersPageShowsItsServicesAndItsAboutTextIsEdited() {
        // Signed in as the provider 2001 whose own page is opened.
        signIn("tk-2001", "2001");
        link(PersonalDetailUI.class, "/shop?shopUserId=2001");
        assertTrue(host.texts().contains("王阿姨"));
        assertTrue(host.texts().contains("日常保洁（2小时起）"));
        host.tap("edit_about_text_view").type("et_input", "周末也可预约").tap("btn_submit");
        // The edited text must reach the server's user 2001 and also show on the page.
        assertEquals("周末也可预约", server().store().find("users", "id", "2001").get("about").getAsString());
        assertTrue(host.texts().contains("周末也可预约"));
        link(ServersListUI.class, "/servers?shopUserId=2001");
        assertTrue(host.texts().contains("全屋深度保洁"));
    }

    @Test
    public void aProvidersPageOfServicesThatFailedLoadsOnTheNextScroll() {
        moreServices(20);
        link(ServersListUI.class, "/servers?shopUserId=2001");
        scrollAgainAfterAFailedPage("servers_recycler_view", 20);
        // 23 rows are the 20 copies plus three seeded services of seller 2001.
        assertEquals(23, rows("servers_recycler_view"));
    }

    @Test
    public void thePhotoWallUploadsAPhotoAndOpensOneFullScreen() {
        signIn("tk-2001", "2001");
        link(PhotoUI.class, "/photos?shopUserId=2001");
        host.tap("btn_add_photo");
        // imgs holds the photo list as comma-separated entries, which are counted here.
        assertEquals(6, server().store().find("users", "id", "2001").get("imgs").getAsString().split(",").length);
        host.tap("photo_grid_view/image_view_photo").current(BigImagePagerActivity.class);
    }

    @Test
    public void theOtherPhotosAreSubmittedWhenOneUploadFails() throws Exception {
        signIn("tk-2001", "2001");
        link(PhotoUI.class, "/photos?shopUserId=2001");
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // the picker's answer: a picture, and an empty one whose upload the server refuses
        java.io.File empty = java.io.File.createTempFile("empty", ".jpg");
        java.util.ArrayList<String> picked = new java.util.ArrayList<>(java.util.Arrays.asList(photo.getPath(), empty.getPath()));
        // The picker's result is handed straight to onActivityResult, using the picker's request
        // code and its extra_result_media list of the two files.
        host.current(PhotoUI.class).onActivityResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST,
                android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_media", picked));
        // Two seconds give the uploads and the final submit time to reach the server.
        host.waitSeconds(2);
        assertEquals(4, server().store().find("users", "id", "2001").get("imgs").getAsString().split(",").length);
    }
}
