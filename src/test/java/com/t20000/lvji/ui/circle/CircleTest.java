/*
 * Exercises the circle feed, post detail, sharing and collected-posts screens under Robolectric,
 * against a StandInServer seeded in setUp with two users, a post with three pictures that the
 * logged-in user has liked and that carries one comment, and a second post with no pictures. Each
 * test builds a real activity and finds list rows by their shown text through row(). It then
 * clicks views and waits with await() until server replies reach the UI while the main looper's
 * clock is moved on. setUp starts a new server and logs in as me, and tearDown stops it, so no
 * test sees another's changes. openStarted and await are static and are also used by
 * CircleVideoTest.
 */
package com.t20000.lvji.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.bean.Circle;
import com.t20000.lvji.event.AddCircleLikeEvent;
import com.t20000.lvji.standin.Circles;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.ui.user.MyCollectActivity;
import com.t20000.lvji.ui.user.peas.EarnGoldenPeaActivity;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.CircleShareDialog;
import com.t20000.lvji.widget.ExpandableTextView;
import com.t20000.lvji.widget.picker.NineGridView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /**
     * Rebuilt for each test; tests change its users and circles stores directly and later assert
     * on those same stores after UI actions.
     */
    private StandInServer server;
    private Users.User me;
    /**
     * Has three pictures, a like from me and one comment from its author, while plain has none of
     * these, so the two rows differ in every state the tests check.
     */
    private Circles.Post pictures;
    private Circles.Post plain;

    @Before
    public void setUp() throws Exception {
        TestSupport.allowClicks();
        server = StandInServer.start();
        // Kept only as a local; later code reaches this user as pictures.author or plain.author.
        Users.User author = server.users.add("13900000001", "secret");
        author.nickname = "阿驴";
        me = server.users.add("13900000002", "secret");
        me.nickname = "小驴";
        pictures = server.circles.add(author, "今天去了西湖");
        for (int i = 1; i <= 3; i++) {
            // Each picture is a four-string array; three entries are what makes the nine-grid in
            // the first test hold three children.
            pictures.pics.add(new String[]{"p" + i + ".jpg", "p" + i + "_s.jpg", "1080", "720"});
        }
        // This like makes the first row start in the liked state and the detail screen's like
        // count start at one.
        pictures.likes.add(me);
        // The comment is author, text and time; the detail test expects it as the single first
        // item, rendered as nickname, full-width colon, text.
        pictures.comments.add(new Object[]{author, "真美", System.currentTimeMillis()});
        plain = server.circles.add(author, "第二条");
        // Login happens after the posts exist; authorsTask later replaces this login with the
        // author's, so it must run only at the end of a test.
        TestSupport.login(server.users, me);
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /** Waits for the condition while the main looper runs, its clock moving so views lay out. */
    static void await(final Callable<Boolean> condition) throws Exception {
        // Each poll first idles the main looper for 20 ms of looper time, so posted runnables,
        // server callbacks and layout passes run; without it list rows would never be attached and
        // the condition would not change.
        TestSupport.await(() -> {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    /** Builds the screen that the app's last startActivity asked for. */
    static <T extends Activity> T openStarted(Class<T> screen) {
        // Takes the oldest start request off the application's queue, so successive calls see
        // successive starts; if nothing was started the intent is null and the next line throws.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Polls until an attached row shows exactly the given text and returns it; rows off screen are
     * not children of the list, so they keep the wait going.
     */
    private View row(final ListView list, final String text) throws Exception {
        // A one-slot array lets the lambda store the match, since captured locals must be
        // effectively final.
        final View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView content = row.findViewById(R.id.content);
                ExpandableTextView expandable = row.findViewById(R.id.expandableText);
                // Rows show their text either in a plain content view or in an ExpandableTextView,
                // so whichever exists is read; with duplicates the last matching row wins.
                String shown = String.valueOf(content != null ? content.getText() : expandable.getText());
                if (shown.equals(text)) {
                    found[0] = row;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The count of a daily golden-pea task, as the posts' author sees it on the earn-peas screen. */
    private String authorsTask(int countId) throws Exception {
        // Replaces the current login, so every later server call in the test is made as the
        // author.
        TestSupport.login(server.users, pictures.author);
        final EarnGoldenPeaActivity earn = Robolectric.buildActivity(EarnGoldenPeaActivity.class).setup().get();
        // The content layout turning visible is taken as the sign that the task counts have
        // loaded.
        await(() -> earn.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        return text(earn.getWindow().getDecorView(), countId);
    }

    private ListView openCircleList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleListActivity.class).putExtra("topic", "");
        // Only the list is returned; the activity can still be reached through list.getContext(),
        // as the share test does.
        return Robolectric.buildActivity(CircleListActivity.class, intent).setup().get().findViewById(R.id.listView);
    }

    @Test
    public void postShowsTextPicturesAndLikeState() throws Exception {
        ListView list = openCircleList();

        View first = row(list, "今天去了西湖");
        assertEquals("阿驴", text(first, R.id.name));
        // Three children match the three pictures added in setUp.
        assertEquals(3, ((NineGridView) first.findViewById(R.id.nineGrid)).getChildCount());
        assertEquals("已赞", text(first, R.id.like));

        View second = row(list, "第二条");
        // With no pictures the whole grid is hidden, not left empty.
        assertEquals(View.GONE, second.findViewById(R.id.nineGrid).getVisibility());
        assertEquals("点赞", text(second, R.id.like));

        // rows taken off the window and put back still follow likes made elsewhere
        ViewGroup parent = (ViewGroup) list.getParent();
        // The index is kept so the list goes back to the same place in its parent after being
        // detached.
        int index = parent.indexOfChild(list);
        parent.removeView(list);
        parent.addView(list, index);
        // Only the event is sent and no like is stored, so the row can change only by reacting to
        // the event.
        AddCircleLikeEvent.send(plain.id);
        // The row is looked up again on each poll because the adapter may rebind a different view
        // for the post.
        await(() -> "已赞".equals(text(row(list, "第二条"), R.id.like)));
    }

    @Test
    public void likeAndUnlikeAreStoredAndRevertedWhenRefused() throws Exception {
        ListView list = openCircleList();
        final View row = row(list, "第二条");

        // The label flips at once, before the server answers; the wait then checks the like was
        // stored and the icon accepts clicks again before the next click.
        row.findViewById(R.id.likeIcon).performClick();
        assertEquals("已赞", text(row, R.id.like));
        await(() -> plain.likes.contains(me) && row.findViewById(R.id.likeIcon).isClickable());

        // The like label is clickable as well and takes the same path as the icon.
        row.findViewById(R.id.like).performClick();
        assertEquals("点赞", text(row, R.id.like));
        await(() -> !plain.likes.contains(me) && row.findViewById(R.id.likeIcon).isClickable());

        // With the post removed the server refuses the like, so the label first shows liked and
        // then goes back once the failure arrives.
        server.circles.remove(plain);
        row.findViewById(R.id.likeIcon).performClick();
        assertEquals("已赞", text(row, R.id.like));
        await(() -> "点赞".equals(text(row, R.id.like)));
        // One accepted like, one unlike and one refused like leave the author's post-liked task at
        // one of ten.
        assertEquals("1/10", authorsTask(R.id.postLikedTaskCount));
    }

    @Test
    public void shareOpensOnlyForPostWithShareUrl() throws Exception {
        // Only plain gets a shareUrl; the text checked below is the post content, a space, then
        // the base address joined with this path.
        plain.shareUrl = "/share/circle/" + plain.id;
        Activity activity = (Activity) openCircleList().getContext();
        ListView list = activity.findViewById(R.id.listView);

        row(list, "今天去了西湖").findViewById(R.id.share).performClick();
        // The picture post has no shareUrl, so clicking share shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        row(list, "第二条").findViewById(R.id.share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CircleShareDialog && dialog.isShowing());
        assertEquals("来自驴友圈的分享", text(dialog.getWindow().getDecorView(), R.id.dialogTitle));
        dialog.findViewById(R.id.dialogConfirm).performClick();
        // The dialog's confirm starts a chooser, and the send intent it wraps is read from
        // EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("第二条 https://app.guide.example/share/circle/" + plain.id, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareOfAPostWithPicturesOpensOnceItsFirstPictureLoads() throws Exception {
        pictures.shareUrl = "/share/circle/" + pictures.id;
        // For a post with pictures the dialog opens only after the first picture loads, so the
        // test waits instead of asserting at once.
        row(openCircleList(), "今天去了西湖").findViewById(R.id.share).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CircleShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void postDetailShowsCommentsAndAddsOneFromTheBar() throws Exception {
        ListView list = openCircleList();
        final View row = row(list, "今天去了西湖");
        // Clicking a row's comment view starts PostDetailActivity with that post, which
        // openStarted then builds.
        row.findViewById(R.id.comment).performClick();
        final PostDetailActivity detail = openStarted(PostDetailActivity.class);
        final View screen = detail.getWindow().getDecorView();

        // Before the user comments, the add-comment bar shows and the bottom bar is hidden;
        // sending a comment swaps them.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.addCommentBar).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bottomBar).getVisibility());
        final ListView comments = detail.findViewById(R.id.commentList);
        // Adapter items are plain strings, so they are compared to nickname, full-width colon,
        // text.
        await(() -> comments.getAdapter().getCount() == 1);
        assertEquals("阿驴：真美", comments.getAdapter().getItem(0));
        assertEquals("评论(1)", text(screen, R.id.comment));
        assertEquals("点赞(1)", text(screen, R.id.like));
        assertEquals("已赞", text(screen, R.id.addLikeText));

        ((EditText) detail.findViewById(R.id.input)).setText("我也想去");
        detail.findViewById(R.id.send).performClick();
        await(() -> comments.getAdapter().getCount() == 2);
        assertEquals("小驴：我也想去", comments.getAdapter().getItem(1));
        assertEquals(2, pictures.comments.size());
        assertEquals("评论(2)", text(screen, R.id.comment));
        assertEquals(View.GONE, detail.findViewById(R.id.addCommentBar).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottomBar).getVisibility());

        // The input is empty after the previous send, so this click only shows a toast and the
        // comment count stays two.
        detail.findViewById(R.id.send).performClick();
        await(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, comments.getAdapter().getCount());

        // me already likes this post, so the click unlikes it; the wait also checks the feed row
        // captured earlier follows the change.
        detail.findViewById(R.id.addLike).performClick();
        assertEquals("点赞", text(screen, R.id.addLikeText));
        await(() -> !pictures.likes.contains(me) && "点赞(0)".equals(text(screen, R.id.like))
                && "点赞".equals(text(row, R.id.like)));
        // The single comment by me shows as one of ten on the author's post-comment task.
        assertEquals("1/10", authorsTask(R.id.postCommentTaskCount));
    }

    @Test
    public void collectedVideosListAndOpenTheirPost() throws Exception {
        // The video post is collected along with plain, yet only one row is expected below.
        Circles.Post video = server.circles.add(plain.author, "雪山视频");
        video.videoName = "snow";
        video.videoPicName = "snow.jpg";
        server.circles.collect(me, video);
        server.circles.collect(me, plain);

        UIHelper.showMyCollect(RuntimeEnvironment.getApplication());
        MyCollectActivity activity = openStarted(MyCollectActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        View row = row(list, "雪山视频");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("阿驴", text(row, R.id.name));
        assertEquals("驴友圈", text(row, R.id.fromSource));
        assertEquals(View.GONE, row.findViewById(R.id.checkbox).getVisibility());

        // Clicking the collected row opens the post detail with the post passed as a serializable
        // Circle extra.
        row.performClick();
        PostDetailActivity detail = openStarted(PostDetailActivity.class);
        Circle circle = (Circle) detail.getIntent().getSerializableExtra(PostDetailActivity.BUNDLE_KEY_CIRCLE);
        assertEquals(video.id, circle.getId());
        // Play starts VideoPlayActivity, passing the post's videoName as its name extra.
        detail.findViewById(R.id.play).performClick();
        Intent play = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("snow", play.getStringExtra(VideoPlayActivity.BUNDLE_KEY_NAME));
    }
}
