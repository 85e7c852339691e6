/*
 * Drives the competition screens under Robolectric against the server that JobTest provides: each
 * test signs a user in through user(), builds activities with Robolectric.buildActivity, taps
 * views and checks the texts, toasts, dialogs and started intents that follow. Setup either goes
 * through the screens (registerImage) or straight through SystemApi's game service (creation,
 * item), and both read results back through myCreationList. Started activities are not launched by
 * themselves: started, next and answerPick take the intent a screen queued on its shadow or feed
 * it a result, and row and idle lay list rows out before they are tapped. user() must run before
 * creation(), which posts userId.
 */
package com.belratro.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.JobTest;
import com.belratro.MainActivity;
import com.belratro.R;
import com.belratro.net.SystemApi;
import com.belratro.ui.game.model.ItemGame;
import com.belratro.ui.game.model.MyCreationList;
import com.belratro.ui.login.ConfirmUserInfoActivity;
import com.belratro.ui.reservation.NoticeActivity;
import com.belratro.ui.user.MyTrophyActivity;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.widget.CustomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Competition jobs: browse, register a creation and its video, vote, watch, complain, my entries. */
public class GameJobsTest extends JobTest {
    /** The seed gives the finished competition's entry (with its certificate) to this phone. */
    private static final String ENTRY_PHONE = "13700000003";

    /**
     * Set by user() and sent as a form part by creation(); it stays null until a test signs in.
     */
    private String userId;

    private void user(String phone, boolean details) {
        // Every phone here uses the same password; details is handed to signIn, and a test that
        // passes false meets the details gate on registration (ConfirmUserInfoActivity) instead of
        // the confirm dialog.
        userId = signIn(phone, "abc12345", details).userId;
    }

    // ------------------------------------------------------------------ jobs

    /** The game tab lists the three items; notice and results open NoticeActivity. */
    @Test
    public void browseCompetitions() throws Exception {
        user("13700000001", true);
        // setup() takes the activity through create, start and resume, so the bottom navigation is
        // attached before it is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_game).performClick();
        RecyclerView games = list(main, R.id.game_rc);
        // The list fills from an asynchronous request, so its count is awaited before any row is
        // read.
        waitFor(() -> games.getAdapter().getItemCount() == 3);
        // Row 0 holds the running competition and row 2 the finished one, in the order the
        // server's list gives.
        assertEquals("全民健身摄影大赛", text(row(games, 0), R.id.game_item_title_tv));
        assertEquals("进行中", text(row(games, 0), R.id.status_msg_tv));
        assertEquals("已结束", text(row(games, 2), R.id.status_msg_tv));

        row(games, 0).performClick();
        GameItemInfoActivity info = next(main, GameItemInfoActivity.class);
        // The applicant count comes from a request the detail screen makes itself, so its text is
        // awaited before the other cards are read.
        waitFor(() -> "0人报名".equals(text(info, R.id.apply_persion_tv)));
        assertEquals("报名中", text(info, R.id.item2_status_tv));
        assertEquals("投票中", text(info, R.id.running_tv));
        info.findViewById(R.id.game_apply_item1).performClick();
        NoticeActivity notice = next(info, NoticeActivity.class);
        // The notice card's url is the server's base url plus a page path carrying the item id.
        assertEquals(server.baseUrl() + "page/game-1-notice", notice.getIntent().getStringExtra("url"));

        row(games, 2).performClick();
        GameItemInfoActivity finished = next(main, GameItemInfoActivity.class);
        // The finished item is ready once its fourth card shows its status, rather than the
        // applicant text.
        waitFor(() -> "公示中".equals(text(finished, R.id.item4_status_tv)));
        finished.findViewById(R.id.game_apply_item4).performClick();
        // Only the url extra is checked here; started() pops the intent and fails if the tap
        // queued none.
        assertEquals(server.baseUrl() + "page/game-3-result", started(finished).getStringExtra("url"));
    }

    /** Registration card, confirm dialog, groups, name, agreement, picture, upload. */
    @Test
    public void registerImageCreation() throws Exception {
        user("13700000001", true);
        // registerImage returns the intent the upload screen started on success, which must target
        // the video screen.
        Intent video = registerImage("王五");
        assertEquals(UpdateVieoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1E88E5", video.getStringExtra("color"));
        // Read back through the service: a fresh user has exactly one creation after one
        // registration.
        List<MyCreationList> mine = SystemApi.gameApiServer().myCreationList().blockingFirst().getData();
        assertEquals(1, mine.size());
        // The id extra handed to the video screen must equal the new creation's id.
        assertEquals(video.getIntExtra("id", 0), mine.get(0).getId());
        // The group chosen at spinner position 2 in registerImage is the one the server stored.
        assertEquals("成人组", mine.get(0).getGroupName());
        assertEquals(2, mine.get(0).getIsCanPlay());
    }

    /** The video of the creation just registered; it then shows in the vote list. */
    @Test
    public void uploadCreationVideo() throws Exception {
        user("13700000001", true);
        // The intent from registerImage builds the video screen directly, so it carries the real
        // id and colour extras.
        UpdateVieoActivity upload = Robolectric.buildActivity(UpdateVieoActivity.class, registerImage("王五")).setup().get();
        upload.findViewById(R.id.select_img).performClick();
        // answerPick returns the file as the picker's result; once a file is chosen the select
        // image hides.
        answerPick(upload, file("entry.mp4"));
        assertEquals(View.GONE, upload.findViewById(R.id.select_img).getVisibility());
        upload.findViewById(R.id.select_tv).performClick();
        // The confirmation dialog appears only after the upload answers, so it is awaited before
        // it is read.
        waitFor(() -> customDialog() != null);
        assertTrue(((TextView) customDialog().findViewById(R.id.content_tv)).getText().toString().contains("通过审核"));
        customDialog().getConformTv().performClick();
        // Confirming the dialog finishes the upload screen.
        assertTrue(upload.isFinishing());

        VoteActivity vote = voteScreen();
        RecyclerView works = list(vote, R.id.vote_rc);
        // With its video uploaded, the work is listed for voting with its author and group.
        waitFor(() -> works.getAdapter().getItemCount() == 1);
        assertEquals("作者:王五", text(row(works, 0), R.id.name_tv));
        assertEquals("分组:成人组", text(row(works, 0), R.id.vote_name_tv));
    }

    /** The voting card opens the vote list; a work's vote raises its count by one. */
    @Test
    public void voteForWork() throws Exception {
        user("13700000001", true);
        // Made through the service with its video, so it is in the vote list without passing
        // through the upload screens.
        creation("赵六", true);
        GameItemInfoActivity info = itemScreen(1);
        info.findViewById(R.id.game_apply_item3).performClick();
        VoteActivity vote = next(info, VoteActivity.class);
        RecyclerView works = list(vote, R.id.vote_rc);
        waitFor(() -> works.getAdapter().getItemCount() == 1);
        // Both the list row and the detail screen start at zero votes.
        assertEquals("0票", text(row(works, 0), R.id.vote_tv));
        row(works, 0).performClick();
        GameWorksInfoActivity work = next(vote, GameWorksInfoActivity.class);
        assertEquals("0", text(work, R.id.votes_tv));
        work.findViewById(R.id.vote_tv).performClick();
        // The count on the detail screen changes only after the vote request returns, so the new
        // value is awaited.
        waitFor(() -> "1".equals(text(work, R.id.votes_tv)));
        assertEquals("投票成功!该比赛每个作品每天可以投票3次，谢谢", ShadowToast.getTextOfLatestToast());
    }

    /** The play button opens the player on the work's video; a complaint is sent. */
    @Test
    public void watchVideoAndComplain() throws Exception {
        user("13700000001", true);
        // creation returns the work's internet url, which the player has to receive.
        String url = creation("赵六", true);
        GameWorksInfoActivity work = workScreen();
        work.findViewById(R.id.start_img).performClick();
        VideoActivity player = next(work, VideoActivity.class);
        Object view = player.findViewById(R.id.video_view);
        // field() reads the player view's private mUrl and mState by reflection, since the view
        // has no getters.
        assertEquals(url, field(view, "mUrl"));
        assertEquals(1, field(view, "mState"));

        work.findViewById(R.id.complaints_tv).performClick();
        Dialog complaint = ShadowDialog.getLatestDialog();
        // Submitting with an empty text is refused with a toast and leaves the dialog open.
        clickText(complaint.getWindow().getDecorView(), "提交");
        assertEquals("请填入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(complaint.isShowing());
        // The complaint text box is found by type inside the dialog's view tree.
        EditText text = find(complaint.getWindow().getDecorView(), EditText.class);
        text.setText("画面与主题无关");
        clickText(complaint.getWindow().getDecorView(), "提交");
        // The success toast follows the server's answer, so it is awaited.
        waitFor(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The mine tab's trophy entry; my entry plays, my certificate is saved to the album. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myEntriesAndCertificates() throws Exception {
        // ENTRY_PHONE's seeded finished entry and certificate, plus the creation made here, give
        // two entry rows and one certificate row.
        user(ENTRY_PHONE, true);
        String url = creation("钱七", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_user).performClick();
        // idle lets the user tab lay out before its trophy entry is tapped.
        idle();
        main.findViewById(R.id.trophy_view).performClick();
        MyTrophyActivity trophy = next(main, MyTrophyActivity.class);
        RecyclerView entries = list(trophy, R.id.tropy_rc);
        RecyclerView certs = list(trophy, R.id.certificate_rc);
        waitFor(() -> entries.getAdapter().getItemCount() == 2 && certs.getAdapter().getItemCount() == 1);
        // Row 1 is the creation just made and row 0 the seeded finished entry.
        assertEquals("全民健身摄影大赛", text(row(entries, 1), R.id.game_item_title_tv));
        assertEquals("已结束", text(row(entries, 0), R.id.status_msg_tv));
        row(entries, 1).performClick();
        // Tapping an approved entry opens the player on that creation's url.
        assertEquals(url, next(trophy, VideoActivity.class).getIntent().getStringExtra("url"));

        row(certs, 0).performClick();
        CustomDialog save = customDialog();
        assertEquals("是否保存到本地相册", ((TextView) save.findViewById(R.id.content_tv)).getText().toString());
        // Confirming saves the certificate; the check below expects exactly one non-empty file
        // with the olympic_ prefix in the wang directory of external storage.
        save.getConformTv().performClick();
        waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "wang").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("olympic_") && saved[0].length() > 0);
    }

    // ------------------------------------------------------------------ checks

    /** The registration card: closed registration, the details gate; the voting card's windows. */
    @Test
    public void itemCardsRefuseOutsideTheirWindows() throws Exception {
        // Signed in without details, so the registration card sends the user to
        // ConfirmUserInfoActivity.
        user("13700000001", false);
        GameItemInfoActivity open = itemScreen(1);
        open.findViewById(R.id.game_apply_item2).performClick();
        assertEquals(ConfirmUserInfoActivity.class.getName(), started(open).getComponent().getClassName());
        // Item 1 has not reached publication, so the result card only toasts.
        open.findViewById(R.id.game_apply_item4).performClick();
        assertEquals("未开始公示", ShadowToast.getTextOfLatestToast());

        // Item 3 has ended: registration and voting both refuse with toasts.
        GameItemInfoActivity finished = itemScreen(3);
        finished.findViewById(R.id.game_apply_item2).performClick();
        assertEquals("报名已结束", ShadowToast.getTextOfLatestToast());
        finished.findViewById(R.id.game_apply_item3).performClick();
        assertEquals("投票已结束", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity pops the queue, so null here proves neither tap started a screen.
        assertNull(shadowOf(finished).getNextStartedActivity());

        // Item 2's voting has not opened yet.
        GameItemInfoActivity later = itemScreen(2);
        later.findViewById(R.id.game_apply_item3).performClick();
        assertEquals("投票未开始", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    /** The game list refuses an item that has not started. */
    @Test
    public void notStartedItemDoesNotOpen() throws Exception {
        user("13700000001", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_game).performClick();
        RecyclerView games = list(main, R.id.game_rc);
        waitFor(() -> games.getAdapter().getItemCount() == 3);
        assertEquals("未开始", text(row(games, 1), R.id.status_msg_tv));
        // Row 1 is the item that has not started; tapping it toasts and starts nothing.
        row(games, 1).performClick();
        assertEquals("未开始", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The upload checks in their order: name, agreement, picture, group; and a video pick. */
    @Test
    public void uploadChecks() throws Exception {
        user("13700000001", true);
        // Built directly with the item extra, which skips the detail screen and its confirm
        // dialog.
        UpdateImageActivity upload = Robolectric.buildActivity(UpdateImageActivity.class,
                new Intent().putExtra("item", item(1))).setup().get();
        Spinner groups = upload.findViewById(R.id.group_spinner);
        // The groups load asynchronously; the checks run only after the spinner's adapter is set.
        waitFor(() -> groups.getAdapter() != null);
        View send = upload.findViewById(R.id.update_tv);
        // Each tap supplies one more input and expects the next check's toast, which pins the
        // order name, agreement, picture, group.
        send.performClick();
        assertEquals("请输入作者名称", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.edt_name)).setText("王五");
        send.performClick();
        assertEquals("请同意比赛要求", ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.agree_cbx).performClick();
        send.performClick();
        assertEquals("请选择上传图片", ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.select_img).performClick();
        answerPick(upload, picture());
        send.performClick();
        // No group was chosen with setSelection, so the last check refuses although the spinner
        // has items.
        assertEquals("请选择比赛项目", ShadowToast.getTextOfLatestToast());
        // None of the refused taps reached the server.
        assertTrue(SystemApi.gameApiServer().myCreationList().blockingFirst().getData().isEmpty());

        UpdateVieoActivity video = Robolectric.buildActivity(UpdateVieoActivity.class,
                new Intent().putExtra("id", 1).putExtra("color", "1E88E5")).setup().get();
        video.findViewById(R.id.select_tv).performClick();
        assertEquals("请选择视频文件", ShadowToast.getTextOfLatestToast());
        video.findViewById(R.id.select_img).performClick();
        // A cancelled picker result with no data is answered by a toast.
        shadowOf(video).receiveResult(shadowOf(video).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals("获取异常", ShadowToast.getTextOfLatestToast());
    }

    /** Paging of the vote list: ten a page, the ends, and the page field's range. */
    @Test
    public void votePaging() throws Exception {
        user("13700000001", true);
        // Eleven works at ten a page give two pages, the second holding one work.
        for (int i = 1; i <= 11; i++) {
            creation("作者" + i, true);
        }
        VoteActivity vote = voteScreen();
        RecyclerView works = list(vote, R.id.vote_rc);
        // page_size reads current page over page count.
        waitFor(() -> "1/2".equals(text(vote, R.id.page_size)));
        assertEquals(10, works.getAdapter().getItemCount());
        // Paging up from the first page and down from the last only toast.
        vote.findViewById(R.id.page_up).performClick();
        assertEquals("已到第一页", ShadowToast.getTextOfLatestToast());
        vote.findViewById(R.id.page_down).performClick();
        waitFor(() -> "2/2".equals(text(vote, R.id.page_size)));
        assertEquals(1, works.getAdapter().getItemCount());
        assertEquals("作者:作者11", text(row(works, 0), R.id.name_tv));
        vote.findViewById(R.id.page_down).performClick();
        assertEquals("已到最后一页", ShadowToast.getTextOfLatestToast());

        EditText page = vote.findViewById(R.id.edt_page);
        // Both 0 and 3 lie outside 1 to 2; the field is checked as its text changes, toasting and
        // clearing itself.
        for (String bad : new String[]{"0", "3"}) {
            // Reset so each round's toast is its own and not the previous one.
            ShadowToast.reset();
            page.setText(bad);
            assertEquals("请重新输入页码！", ShadowToast.getTextOfLatestToast());
            assertEquals("", page.getText().toString());
        }
        ShadowToast.reset();
        // Going with the emptied field is refused the same way.
        vote.findViewById(R.id.go_tv).performClick();
        assertEquals("请重新输入页码！", ShadowToast.getTextOfLatestToast());
        // A page inside the range is accepted and reloads page 1.
        page.setText("1");
        vote.findViewById(R.id.go_tv).performClick();
        waitFor(() -> "1/2".equals(text(vote, R.id.page_size)));
    }

    /** Three votes a day per work; the fourth is refused with the server's message. */
    @Test
    public void fourthVoteOfTheDayIsRefused() throws Exception {
        user("13700000001", true);
        creation("赵六", true);
        GameWorksInfoActivity work = workScreen();
        // Each vote is awaited before the next, so the count reads 1, 2, 3; count is a fresh copy
        // per round for the lambda.
        for (int i = 1; i <= 3; i++) {
            String count = String.valueOf(i);
            work.findViewById(R.id.vote_tv).performClick();
            waitFor(() -> count.equals(text(work, R.id.votes_tv)));
        }
        // Reset so the awaited toast can only come from the fourth vote.
        ShadowToast.reset();
        work.findViewById(R.id.vote_tv).performClick();
        // The refusal text comes from the server's answer; the count stays at 3.
        waitFor(() -> "每个作品每天最多投票3次".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", text(work, R.id.votes_tv));
    }

    /** An entry whose video is not yet approved shows the review dialog instead of playing. */
    @Test
    public void entryUnderReviewDoesNotPlay() throws Exception {
        user("13700000001", true);
        // false skips the video upload, so the entry stays under review.
        creation("孙八", false);
        MyTrophyActivity trophy = Robolectric.buildActivity(MyTrophyActivity.class).setup().get();
        RecyclerView entries = list(trophy, R.id.tropy_rc);
        waitFor(() -> entries.getAdapter().getItemCount() == 1);
        row(entries, 0).performClick();
        assertEquals("您的参赛视频在审核中，请稍后",
                ((TextView) customDialog().findViewById(R.id.content_tv)).getText().toString());
        // The dialog shows instead of the player: no activity was started.
        assertNull(shadowOf(trophy).getNextStartedActivity());
    }

    /** With the backend down, the item, vote and upload screens take taps without their first load. */
    @Test
    public void tapsAfterAFailedFirstLoad() {
        user("13700000001", true);
        // The item is fetched before the server stops, since item() itself calls the server.
        ItemGame item = item(1);
        server.stop();
        GameItemInfoActivity info = Robolectric.buildActivity(GameItemInfoActivity.class,
                new Intent().putExtra("item", item)).setup().get();
        // The failed load shows a toast; the taps below then hit a screen with no loaded data, and
        // none may start anything.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        for (int id : new int[]{R.id.game_apply_item1, R.id.game_apply_item2, R.id.game_apply_item3, R.id.game_apply_item4}) {
            info.findViewById(id).performClick();
        }
        assertNull(shadowOf(info).getNextStartedActivity());

        VoteActivity vote = Robolectric.buildActivity(VoteActivity.class, new Intent().putExtra("item", item)).setup().get();
        // The vote screen's loading dialog closes after the failure.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        vote.findViewById(R.id.page_down).performClick();
        // With no pages known, paging down reports the last page.
        assertEquals("已到最后一页", ShadowToast.getTextOfLatestToast());
        EditText page = vote.findViewById(R.id.edt_page);
        page.setText("2");
        // Unlike a loaded list, where an out-of-range page clears the field, 2 stays; going to it
        // is still refused.
        assertEquals("2", page.getText().toString());
        vote.findViewById(R.id.go_tv).performClick();
        assertEquals("请重新输入页码！", ShadowToast.getTextOfLatestToast());

        // Reset so the wait below sees the upload screen's own failure toast.
        ShadowToast.reset();
        UpdateImageActivity upload = Robolectric.buildActivity(UpdateImageActivity.class,
                new Intent().putExtra("item", item)).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        upload.findViewById(R.id.agree_cbx).performClick();
        // The agreement box still toggles after the failed group load.
        assertTrue(((CheckBox) upload.findViewById(R.id.agree_cbx)).isChecked());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A registration through the screens, from the open item's registration card to the upload: returns the
     * intent that starts the video screen.
     */
    private Intent registerImage(String owner) throws Exception {
        // Item 1 is open for registration; the user needs details, or the card goes to
        // ConfirmUserInfoActivity.
        GameItemInfoActivity info = itemScreen(1);
        info.findViewById(R.id.game_apply_item2).performClick();
        assertEquals("确定报名参赛吗？", ((TextView) customDialog().findViewById(R.id.content_tv)).getText().toString());
        customDialog().getConformTv().performClick();
        UpdateImageActivity upload = next(info, UpdateImageActivity.class);
        Spinner groups = upload.findViewById(R.id.group_spinner);
        waitFor(() -> groups.getAdapter() != null);
        // Three groups load for item 1; position 2 is chosen below.
        assertEquals(3, groups.getCount());
        ((EditText) upload.findViewById(R.id.edt_name)).setText(owner);
        upload.findViewById(R.id.agree_cbx).performClick();
        assertTrue(((CheckBox) upload.findViewById(R.id.agree_cbx)).isChecked());
        // Ticking the agreement also opens its page; started pops that intent here, so the final
        // started(upload) returns the video screen's intent.
        assertEquals(server.baseUrl() + "page/game-1-agreement", started(upload).getStringExtra("url"));
        upload.findViewById(R.id.select_img).performClick();
        answerPick(upload, picture());
        assertEquals(View.GONE, upload.findViewById(R.id.select_img).getVisibility());
        groups.setSelection(2);
        // idle settles the spinner selection before the upload reads it.
        idle();
        upload.findViewById(R.id.update_tv).performClick();
        // The upload screen finishes only when the upload succeeds.
        waitFor(upload::isFinishing);
        return started(upload);
    }

    /** A creation of the open item made through the app's services, with its video when approved. */
    private String creation(String owner, boolean approved) throws Exception {
        // Every text part uses this type, since the service methods take RequestBody parts.
        MediaType text = MediaType.parse("multipart/form-data");
        // The picture upload answers with the new creation's id; the fixed values and userId fill
        // the remaining parts in the service's parameter order.
        int id = SystemApi.gameApiServer().registerCreationPic(part(picture()), RequestBody.create(text, owner),
                RequestBody.create(text, "101"), RequestBody.create(text, "1"), RequestBody.create(text, userId))
                .blockingFirst().getData().competitionCreationId;
        // The video upload is what approved means here; without it the entry stays under review,
        // as entryUnderReviewDoesNotPlay relies on.
        if (approved) {
            SystemApi.gameApiServer().registerCreation(part(file("entry.mp4")), RequestBody.create(text, userId),
                    RequestBody.create(text, String.valueOf(id))).blockingFirst();
        }
        // The url is looked up by id in myCreationList; null comes back if the id is absent.
        for (MyCreationList c : SystemApi.gameApiServer().myCreationList().blockingFirst().getData()) {
            if (c.getId() == id) {
                return c.getCreationInternetUrl();
            }
        }
        return null;
    }

    private static MultipartBody.Part part(File file) {
        // Wraps the file as form field file under its own name with a generic binary type.
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    private ItemGame item(int id) {
        // Fetches the competition list and returns the item with the id, failing the test if none
        // matches; the server must be running.
        for (ItemGame item : SystemApi.gameApiServer().getCompetition().blockingFirst().getData()) {
            if (item.getId() == id) {
                return item;
            }
        }
        throw new AssertionError("no item " + id);
    }

    /** The item's detail screen, loaded. */
    private GameItemInfoActivity itemScreen(int id) {
        GameItemInfoActivity info = Robolectric.buildActivity(GameItemInfoActivity.class,
                new Intent().putExtra("item", item(id))).setup().get();
        // The applicant text ends with its suffix only after the detail load, which marks the
        // screen as ready.
        waitFor(() -> text(info, R.id.apply_persion_tv).endsWith("人报名"));
        return info;
    }

    private VoteActivity voteScreen() {
        // Always item 1; callers wait on the list themselves.
        return Robolectric.buildActivity(VoteActivity.class, new Intent().putExtra("item", item(1))).setup().get();
    }

    /** The first work of the vote list, opened by tapping it. */
    private GameWorksInfoActivity workScreen() {
        VoteActivity vote = voteScreen();
        RecyclerView works = list(vote, R.id.vote_rc);
        waitFor(() -> works.getAdapter().getItemCount() > 0);
        row(works, 0).performClick();
        return next(vote, GameWorksInfoActivity.class);
    }

    /** Answers the picker that the activity started for a result, as the user's pick of the file. */
    private static void answerPick(Activity activity, File file) {
        // Pops the picker intent started for a result and answers it with RESULT_OK and the file's
        // uri.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Discards any intent the pick started, so later started() calls see only what follows.
        shadowOf(activity).getNextStartedActivity();
        idle();
    }

    private static File picture() throws IOException {
        // A 64 by 48 bitmap filled with one colour, written as PNG to pick.png in the cache; each
        // call overwrites the same file.
        File file = new File(cacheDir(), "pick.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3388cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static File file(String name) throws IOException {
        // Writes the same twelve bytes under the given name in the cache, replacing any earlier
        // file.
        File file = new File(cacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        return file;
    }

    private static File cacheDir() {
        return org.robolectric.RuntimeEnvironment.getApplication().getCacheDir();
    }

    /** The intent the activity started last. */
    private static Intent started(Activity from) {
        // Each call pops one intent; an empty queue fails with nothing started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    private static RecyclerView list(Activity activity, int id) {
        // The ids name CustomRecyclerView wrappers; the inner RecyclerView holds the adapter.
        return ((CustomRecyclerView) activity.findViewById(id)).getRecyclerView();
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
        // scrolled to and idle runs first.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The last CustomDialog shown and still showing, or null. */
    private static CustomDialog customDialog() {
        // Walks the shown dialogs from newest to oldest, skipping any that were dismissed.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof CustomDialog && shown.get(i).isShowing()) {
                return (CustomDialog) shown.get(i);
            }
        }
        return null;
    }

    /**
     * Descends only into visible children that contain the text and clicks the first match in
     * child order; no match fails the test.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // performClick returns false when no listener handles it, so the assert proves the
            // view reacted.
            assertTrue(root.performClick());
            idle();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && contains(child, text)) {
                    clickText(child, text);
                    return;
                }
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    /**
     * Matches whole text only and, unlike clickText, also looks inside hidden views.
     */
    private static boolean contains(View root, String text) {
        if (root instanceof TextView) {
            return text.equals(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (contains(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A private field of the player stand-in, which has no getters. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
