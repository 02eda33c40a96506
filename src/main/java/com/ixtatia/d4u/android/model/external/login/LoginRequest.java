package com.ixtatia.d4u.android.model.external.login;

/**
 * model of the login request body
 */
public class LoginRequest {

    String hash;

    public LoginRequest(String hash) {
        this.hash = hash;
    }
}
