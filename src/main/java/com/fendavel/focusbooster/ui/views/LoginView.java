/*
 * Screen callbacks for login: success carries a LoginResponse, failure carries nothing, and
 * userSaved separately delivers a UserResponse.
 */
package com.fendavel.focusbooster.ui.views;

import com.fendavel.focusbooster.api.model.LoginResponse;
import com.fendavel.focusbooster.api.model.user.UserResponse;
import com.fendavel.focusbooster.ui.base.MVPView;

public interface LoginView extends MVPView {

    void loginSuccess(LoginResponse authModel);
    void loginFailed();

    void userSaved(UserResponse userResponse);
}
