package com.ixtatia.d4u.android.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtatia.d4u.android.logic.start.AuthenticationHashCreator;
import com.ixtatia.d4u.android.model.external.login.LoginRequest;
import com.ixtatia.d4u.android.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {
    @Rule public BackendRule backend = new BackendRule();

    private int login(String userId, String number) throws InterruptedException {
        // 0 means no answer yet; no HTTP status is 0, and a failure sets -1.
        final AtomicInteger code = new AtomicInteger();
        LoginService.performLogin(RuntimeEnvironment.getApplication(), new Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {
                code.set(response.code());
            }

            @Override public void onFailure(Call<Void> call, Throwable t) {
                code.set(-1);
            }
        }, null, new LoginRequest(AuthenticationHashCreator.createHash(userId, number)));
        // Up to 100 rounds of 50 ms, about 5 s, while the callback is delivered through the main
        // looper, which has to be idled for it to run.
        for (int i = 0; i < 100 && code.get() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return code.get();
    }

    @Test
    public void theBackendAcceptsOnlyTheHashOfAKnownUser() throws Exception {
        assertEquals(200, login("tester", "1234"));
        assertEquals(403, login("tester", "9999"));
        // Swapping the two arguments gives another hash, so the order of user id and number
        // matters.
        assertEquals(403, login("1234", "tester"));
    }
}
