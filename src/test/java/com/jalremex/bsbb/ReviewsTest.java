/*
 * Drives the review screens through the shared host and checks what the server's store holds
 * afterwards. Each test starts signed in, with two 1600x1200 JPEGs written to a temporary folder
 * that a system property names. reviewOrder5006 opens finished order 5006 and taps its review
 * button, and the first three tests build on it. The assertions read the last entry of the
 * comments list, so they rely on a new review being appended at the end.
 */
package com.jalremex.bsbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.app.ui.serve.CommentUI;
import com.app.ui.service.TheUserServiceDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalremex.bsbb.ui.comments.TheUserCommentsActivity;
import com.jalremex.bsbb.ui.evaluation.AddEvaluationActivity;
import com.jalremex.bsbb.ui.order.TheOrderDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Reviews: of a finished order with stars, tags, text and photos; the market rating after five
 * stars; the older comment screen.
 */
public class ReviewsTest extends AppTestCase {
    /**
     * A fresh folder for each test, so the gallery holds exactly the two pictures written below.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    @Before
    public void signedIn() throws Exception {
        signIn("tk-1001", "1001");
        // Both files must exist before the property below names the folder, because the review
        // tests expect two photos to be picked and uploaded.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(gallery.getRoot(), name))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Set after the pictures are written, so whatever reads this property finds a folder that
        // is already filled.
        System.setProperty("bsbb.gallery.dir", gallery.getRoot().getPath());
    }

    private void reviewOrder5006() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), TheOrderDetailsActivity.class).putExtra("orderId", "5006"));
        host.tap("去评价");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs: the pictures are really decoded
    public void aFinishedOrderIsReviewedWithTagsTextAndPhotos() {
        reviewOrder5006();
        // The tap lands at 80% of the bar's width, and the stored star of 400 checked below comes
        // from that spot.
        host.tap("simpleRatingBar", 0.8f);
        // Picks a preset tag, then adds a custom one through the input dialog; the stored tags
        // keep this tap order, joined by a comma.
        host.tap("态度很好").tap("添加").type("tv_dialog_input_message", "很专业").tap("确定");
        // Tapping the first picture cell in recyclerView picks from the gallery folder, and
        // commentTextView submits the review.
        host.type("contentEditext", "指甲做得很漂亮").tap("recyclerView/iv").tap("commentTextView");

        JsonObject order = server().store().find("orders", "id", "5006");
        assertTrue(order.get("commented").getAsBoolean());
        JsonArray comments = server().store().list("comments");
        // The newest review is the last one in the list.
        JsonObject review = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals(400, review.get("star").getAsInt());
        assertEquals("指甲做得很漂亮", review.get("comment").getAsString());
        assertEquals("态度很好,很专业", review.get("tags").getAsString());
        // Photo paths are one comma-joined string; two pieces means both gallery pictures were
        // sent, and the second one points at an uploaded file.
        String[] photos = review.get("imgs").getAsString().split(",");
        assertEquals(2, photos.length);
        assertTrue(photos[1].contains("/files/upload-"));

        // Back on the order, the reviewed state offers ordering again, and that leads to the
        // service page, which now lists this review.
        host.back().current(TheOrderDetailsActivity.class);
        assertTrue(host.texts().contains("再来一单"));
        host.tap("再来一单").current(TheUserServiceDetailsActivity.class);
        assertTrue(host.texts().contains("指甲做得很漂亮"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLoadingShowsWhenAskedAndIsGoneOncePhotosArePicked() {
        reviewOrder5006();
        AddEvaluationActivity review = host.current(AddEvaluationActivity.class);
        // The dialog is checked directly, so this shows that showLoading and hideLoading alone
        // open and close it.
        review.showLoading();
        assertNotNull(host.topDialog());
        review.hideLoading();
        assertNull(host.topDialog());
        // settle waits for the file compression engine as well as the network, so the check below
        // sees the screen after picking has finished.
        host.tap("recyclerView/iv");
        assertNull(host.topDialog());
    }

    @Test
    public void fiveStarsOfferTheMarketRating() {
        reviewOrder5006();
        // A tap at the full width gives the top rating, which is the case that offers the market
        // rating.
        host.tap("simpleRatingBar", 1f);
        host.tap("态度很好").tap("commentTextView").tap("btn_confirm");
        // No screen of the app answers a market: intent, so the host records it in outside rather
        // than starting it.
        assertEquals("market://details?id=com.jalremex.bsbb", host.outside.get(0).getDataString());
    }

    @Test
    public void theOlderCommentScreenSendsItsReviewOrRefusesAnEmptyOne() {
        // as the web page's "comment" call opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentUI.class).putExtra("orderId", 5006L);
        // Submitting before any rating or text is refused with a toast, and nothing is sent.
        host.open(intent).tap("submit_button");
        assertEquals("无评价内容", ShadowToast.getTextOfLatestToast());
        host.tap("rating_bar", 0.6f);
        host.type("comment_edit_text", "准时到达").tap("submit_button");
        JsonObject order = server().store().find("orders", "id", "5006");
        assertTrue(order.get("commented").getAsBoolean());
        JsonArray comments = server().store().list("comments");
        assertEquals("准时到达", comments.get(comments.size() - 1).getAsJsonObject().get("comment").getAsString());
    }

    /**
     * Only checks that the screen starts and is still in front after settling.
     */
    @Test
    public void theUsersCommentsScreenOpens() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), TheUserCommentsActivity.class));
        host.current(TheUserCommentsActivity.class);
    }
}
