/*
 * Checks how RxSubscriber sorts what the local server returns. A normal answer reaches onLoadNext
 * and then onCompleted. Code 500 reaches onLoadError with the server's message, then done. Code
 * 401 reaches only onCompleted. An HTTP failure gives the net_error text, and having no active
 * network gives no_net. Before each test, TestServer.reset clears the terminal record and any
 * forced answers.
 */
package cn.zallero.adandroidnativeapp.base.rx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.TestServer;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.ui.model.AboutModel;
import cn.zallero.adandroidnativeapp.ui.model.BaseSettingModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class RxSubscriberTest {
    /**
     * The terminal query's API path, on which TestServer.answer installs its forced replies.
     */
    private static final String TERMINAL = "advert/api/advert/advertterminal/queryTerminal";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    /** Subscribes as the presenters do and returns the first callbacks reached: next, error and its text, done. */
    private List<String> outcome(int count, Observable<? extends BaseResponse> request) {
        List<String> calls = new ArrayList<>();
        request.subscribe(new RxSubscriber<BaseResponse>(app, false) {
            @Override
            protected void onLoadNext(BaseResponse response) {
                calls.add("next");
            }

            @Override
            protected void onLoadError(String error) {
                calls.add("error " + error);
            }

            @Override
            public void onCompleted() {
                calls.add("done");
            }
        });
        // waitFor keeps running the main looper until count callbacks have been recorded, and
        // fails after 30 seconds.
        TestServer.waitFor(() -> calls.size() >= count);
        return calls;
    }

    @Test
    public void answersReachNextOrTheirMessageOrTheTokenBranch() throws Exception {
        TestServer.terminal("landscape");
        // A bound landscape record produces a normal answer.
        assertEquals(List.of("next", "done"), outcome(2, new BaseSettingModel().getTerminalInfo()));
        TestServer.answer(TERMINAL, 500, "终端已停用");
        assertEquals(List.of("error 终端已停用", "done"), outcome(2, new BaseSettingModel().getTerminalInfo()));
        // reset removes the 500 context, because HttpServer.createContext refuses a second context
        // on a path that is already taken.
        TestServer.reset();
        TestServer.answer(TERMINAL, 401, "登录已过期");
        // Only one callback is awaited: for 401, neither next nor an error reaches the subscriber.
        assertEquals(List.of("done"), outcome(1, new BaseSettingModel().getTerminalInfo()));
    }

    @Test
    public void failedRequestsGiveNetErrorOrNoNetOffline() {
        // No about.json: the server answers 404.
        assertEquals(List.of("error " + app.getString(R.string.net_error)), outcome(1, new AboutModel().getAbout()));
        // Clearing the active network info makes the subscriber report no_net instead of
        // net_error.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(List.of("error " + app.getString(R.string.no_net)), outcome(1, new AboutModel().getAbout()));
    }
}
