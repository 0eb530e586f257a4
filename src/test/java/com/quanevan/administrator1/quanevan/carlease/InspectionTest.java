/*
 * Drives the inspection booking screen against the local server, which setUp resets before every
 * test. One test books through the address, time and contact steps and reads the saved row back
 * from Store. One walks the send checks in the order the screen makes them, then meets a login the
 * server refuses. One opens the Me tab without a login. The address lookup, the time dialog and
 * toast reading all go through Flow, the same as in the rental tests.
 */
package com.quanevan.administrator1.quanevan.carlease;

import static com.quanevan.administrator1.quanevan.TestSupport.waitUntil;
import static com.quanevan.administrator1.quanevan.carlease.Flow.click;
import static com.quanevan.administrator1.quanevan.carlease.Flow.text;
import static com.quanevan.administrator1.quanevan.carlease.Flow.toast;
import static com.quanevan.administrator1.quanevan.carlease.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.InspectionActivity;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import localserver.Store;

@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /**
     * Taps the toolbar send icon, then runs the main looper through 1.5 seconds of fake time.
     * Anything the click posts with a delay inside that span has then run before the caller reads
     * the latest toast.
     */
    private static void send(InspectionActivity screen) {
        click(screen.findViewById(R.id.tb_right_iv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void bookAnInspection() {
        Login me = TestSupport.login("Joy");
        InspectionActivity screen = Flow.start(InspectionActivity.class, new Intent());
        Flow.address(screen, screen.findViewById(R.id.rl_ins_add), "12 Victoria Ave, Chatswood NSW 2067");
        // The price is filled only after the address comes back, so the test waits for non-empty
        // text before comparing it.
        waitUntil(() -> text(screen, R.id.tv_inspection_price).length() > 0);
        assertEquals("48", text(screen, R.id.tv_inspection_price));
        click(screen.findViewById(R.id.rl_ins_time));
        Flow.dialogClick("确定");
        String time = text(screen, R.id.tv_ins_time_selected);
        // The picked time depends on when the test runs, so only its yyyy-MM-dd HH:mm shape is
        // checked. The captured string is then compared with the stored row.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        click(screen.findViewById(R.id.tv_ins_want_left));
        type(screen, R.id.et_ins_title, "0413999888");
        type(screen, R.id.et_release_lease_context, "周末看房");
        send(screen);
        waitUntil(() -> "申请成功".equals(toast()));
        Map<String, Object> booking = Store.find("inspections", "userid", me.UserId);
        // Besides the typed fields, the row carries "买房" from the left option clicked above and
        // "中介" for the source, which the test never touches.
        assertEquals(List.of("12 Victoria Ave, Chatswood NSW 2067", time, "中介", "买房", "0413999888", "周末看房", "48"),
                List.of(booking.get("ins_location"), booking.get("ins_time"), booking.get("ins_source"),
                        booking.get("ins_type"), booking.get("ins_contact"), booking.get("ins_details"),
                        booking.get("ins_price")));
    }

    /** The send checks in their order; then a login the server no longer knows opens the login screen. */
    @Test
    public void sendChecksThenAnExpiredLoginAsksToLogInAgain() {
        // The fresh server does not know this saved login. Every local check therefore runs as
        // normal, and only the final send reaches the server and is refused.
        Myapplication.saveLogin(new Login("1", "expired", "0", "Old"));
        InspectionActivity screen = Flow.start(InspectionActivity.class, new Intent());
        send(screen);
        assertEquals("请填写您要看房地址", toast());
        Flow.address(screen, screen.findViewById(R.id.rl_ins_add), "Parramatta NSW 2150");
        send(screen);
        assertEquals("请填写您要看房时间", toast());
        click(screen.findViewById(R.id.rl_ins_time));
        Flow.dialogClick("确定");
        send(screen);
        assertEquals("请填写您的联系方式", toast());
        type(screen, R.id.et_ins_title, "0413000111");
        send(screen);
        // Unlike the three earlier toasts, which the screen shows before sending, this one comes
        // back from the server, so the test waits for it.
        waitUntil(() -> "登录已过期，请重新登录".equals(toast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutTheMeTabAsksToLogIn() {
        // The test saves no login here, so the inspection row on the Me tab shows a login dialog
        // instead of opening the screen.
        MainActivity main = Flow.start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_me_mian));
        click(main.findViewById(R.id.rl_inspection));
        assertEquals("请先登录再进行此操作", Flow.dialogText("请先登录再进行此操作"));
        Flow.dialogClick("立即登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
