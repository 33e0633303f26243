/*
 * Tests the post form, PublishActivity, opened either for a plate or from a review link on a plate
 * page: the product lookup, refusing an empty body, the photo grid, the upload of pictures and
 * failures while sending. The pick helpers drive the photo picker. They tap the grid's last cell,
 * build PickerActivity from the intent that tap started, and answer its ACTION_GET_CONTENT request
 * with a ClipData of freshly written JPEG files. A send counts as done once the form is finishing,
 * and newest then reads the post the server stored last.
 */
package com.torbetro.mall.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.galleryfinal.PickerActivity;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.torbetro.mall.R;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.bbs.view.PublishActivity;
import com.torbetro.mall.web.WebActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Writing a post, with the bought product and pictures from the photo picker. */
public class PublishTest extends BbsScreens {
    /**
     * Counts the files written so far in this test, so the names photo0.jpg, photo1.jpg and on
     * stay unique across several picks.
     */
    private int files;

    /** The form as a plate page in WebActivity opens it (WebActivity.java, the "圈子" page's post button). */
    private PublishActivity openForPlate(String plateId) {
        // PLATE_ID is passed as a string, in the same way the plate page's button passes it.
        return open(PublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("PLATE_ID", plateId));
    }

    /** Taps the add slot and picks n new image files through the platform's picker. */
    private void pick(RecyclerView grid, int n) throws Exception {
        // Uses a blank 8x8 RGB image, which keeps each written file small.
        pick(grid, n, new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB));
    }

    private void pick(RecyclerView grid, int n, BufferedImage image) throws Exception {
        // The add slot is always the grid's last row; with no photos picked it is the only row.
        click(cell(grid, rows(grid).size() - 1).findViewById(R.id.publish_item_pic));
        // The picker's intent is taken from the application's queue of started activities.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Once set up, the picker asks for content through startActivityForResult, and that
        // request is read on the next line.
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, start).setup().get();
        Intent ask = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File file = new File(picker.getFilesDir(), "photo" + files++ + ".jpg");
            ImageIO.write(image, "jpg", file);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The ClipData is created with the first item and later items are appended; with n of
            // zero it stays null and the result carries no clip.
            if (clip == null) clip = new ClipData("photos", new String[]{"image/jpeg"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Hands RESULT_OK and the clip back to the picker, as a system chooser would.
        shadowOf(picker).receiveResult(ask, Activity.RESULT_OK, data);
    }

    /**
     * Relies on publishing appending to the store's list; it throws IndexOutOfBoundsException when
     * there are no posts.
     */
    private static Store.Post newest() {
        List<Store.Post> posts = server.store().posts;
        return posts.get(posts.size() - 1);
    }

    @Test
    public void reviewLinkShowsProductRefusesEmptyBodyThenPublishes() throws Exception {
        loginAs(1);
        WebActivity web = open(WebActivity.class, new Intent().putExtra("URL", ApiUrls.roundPageUrl(3)));
        WebView page = web.findViewById(R.id.web);
        // Calls the page's WebViewClient directly with the create-topic link for order detail 1,
        // as if the page had navigated there.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "http://mbbs.shop.example/create_topic.html?orderDetailId=1&from=app");
        PublishActivity form = open(PublishActivity.class, shadowOf(web).getNextStartedActivity());
        TextView product = form.findViewById(R.id.vs_title);
        // The product is filled from order detail 1 asynchronously, so its title is waited for.
        waitFor(() -> product.getText().toString().equals("无线运动蓝牙耳机"));
        assertEquals("¥199.00", ((TextView) form.findViewById(R.id.vs_price)).getText().toString());

        final int count = server.store().posts.size();
        click(form.findViewById(R.id.toolbar_btn));
        assertEquals("帖子内容不能为空", ShadowToast.getTextOfLatestToast());
        // Settle lets any request go out before the post count is compared, so a post sent despite
        // the toast would be caught.
        settle();
        assertEquals(count, server.store().posts.size());

        ((EditText) form.findViewById(R.id.publish_title)).setText("晒单");
        ((EditText) form.findViewById(R.id.publish_content)).setText(" 跑步不掉 ");
        click(form.findViewById(R.id.toolbar_btn));
        waitFor(form::isFinishing);
        Store.Post post = newest();
        // All fields are checked in one string. The content is stored trimmed, the plate is 3 from
        // the page, order detail is 1, and the picture list is empty.
        assertEquals("晒单|跑步不掉|3|1|", post.title + "|" + post.content + "|" + post.plateId + "|" + post.orderDetailId + "|" + post.picUrl);
    }

    @Test
    public void pickedPicturesFillTheGridAndRemovingBringsBackTheAddSlot() throws Exception {
        loginAs(1);
        PublishActivity form = openForPlate("1");
        RecyclerView grid = form.findViewById(R.id.publish_pic_rv);
        // A new form holds only the add slot.
        assertEquals(1, rows(grid).size());
        pick(grid, 2);
        assertEquals(3, rows(grid).size());
        // The add slot is a PhotoInfo with a null path, sitting after the two photos.
        assertNull(((PhotoInfo) rows(grid).get(2)).getPhotoPath());
        pick(grid, 9); // the picker keeps the two and takes seven more
        // Nine photos fill the grid, so the add slot is gone and every row has a path.
        assertEquals(9, rows(grid).size());
        for (Object photo : rows(grid)) assertNotNull(((PhotoInfo) photo).getPhotoPath());
        String second = ((PhotoInfo) rows(grid).get(1)).getPhotoPath();
        // Removing the first photo shifts the rest left, so the old second photo moves to row 0
        // and the add slot comes back at row 8.
        click(cell(grid, 0).findViewById(R.id.publish_item_lose));
        assertEquals(9, rows(grid).size());
        assertEquals(second, ((PhotoInfo) rows(grid).get(0)).getPhotoPath());
        assertNull(((PhotoInfo) rows(grid).get(8)).getPhotoPath());
    }

    @Test
    public void picturesAreUploadedThenPostedAndTheFeedsShowThePost() throws Exception {
        loginAs(1);
        TabMainActivity main = open(TabMainActivity.class, new Intent());
        RecyclerView myCommunity = main.findViewById(R.id.my_bbs_rv);
        // The my community list shows seven of user 1's posts before the new one is sent.
        waitFor(() -> rows(myCommunity).size() == 7);

        PublishActivity form = openForPlate("1");
        pick(form.findViewById(R.id.publish_pic_rv), 4);
        ((EditText) form.findViewById(R.id.publish_content)).setText("四张图");
        click(form.findViewById(R.id.toolbar_btn));
        // The send button is disabled at once after the tap, while the upload runs.
        assertFalse(form.findViewById(R.id.toolbar_btn).isEnabled());
        waitFor(form::isFinishing);
        Store.Post post = newest();
        String[] pictures = post.picUrl.split(",");
        assertEquals(4, pictures.length);
        for (String picture : pictures) {
            // Each picture URL is IMG followed by /upload/ and a number, and the server holds a
            // file under the part after IMG.
            assertTrue(picture, picture.matches(Store.IMG + "/upload/\\d+\\.jpg"));
            assertTrue(server.store().files.containsKey(picture.substring(Store.IMG.length())));
        }
        // The new post must show at the top of the already open list, which grows to eight rows.
        waitFor(() -> rows(myCommunity).size() == 8 && post(myCommunity, 0).getPost().getId() == post.id);
    }

    /** Even at the lowest quality a wide, detailed photo stays over the upload size: it goes up as it is then. */
    @Test
    public void panoramaOverTheUploadSizeAtLowestQualityIsStillPosted() throws Exception {
        loginAs(1);
        PublishActivity form = openForPlate("1");
        BufferedImage panorama = new BufferedImage(3000, 1000, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        // Random noise with a fixed seed gives the same large, poorly compressible JPEG on every
        // run.
        for (int y = 0; y < 1000; y++) for (int x = 0; x < 3000; x++) panorama.setRGB(x, y, random.nextInt());
        pick(form.findViewById(R.id.publish_pic_rv), 1, panorama);
        ((EditText) form.findViewById(R.id.publish_content)).setText("全景");
        click(form.findViewById(R.id.toolbar_btn));
        waitFor(form::isFinishing);
        assertEquals(1, newest().picUrl.split(",").length);
    }

    @Test
    public void failedUploadOrPublishToastsAndLetsTheUserRetry() throws Exception {
        loginAs(1);
        PublishActivity form = openForPlate("2");
        TextView send = form.findViewById(R.id.toolbar_btn);
        pick(form.findViewById(R.id.publish_pic_rv), 2);
        ((EditText) form.findViewById(R.id.publish_content)).setText("两张图");
        final int count = server.store().posts.size();
        // The upload runs before publishing, so in the second round the upload succeeds and only
        // the publish call fails.
        for (String path : new String[]{"/alibaba/oss/base64UploadMultiple.do", "/community/post/publish.do"}) {
            server.setFailing(path, true);
            // Clears earlier toasts, so the wait below can only pass on this round's failure
            // toast.
            ShadowToast.reset();
            click(send);
            // The button must be enabled again after a failure, so that the user can retry.
            waitFor(() -> "发帖失败".equals(ShadowToast.getTextOfLatestToast()) && send.isEnabled());
            server.setFailing(path, false);
        }
        // Neither failure may leave a post in the store.
        assertEquals(count, server.store().posts.size());
        click(send);
        waitFor(form::isFinishing);
        assertEquals(2, newest().picUrl.split(",").length);
    }
}
