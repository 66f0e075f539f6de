/*
 * Screen callbacks for sign-up, which can also report the login that follows and the saved user,
 * each with its own response model, while signUpFailed is the single failure path for all three
 * steps.
 */
package com.fendavel.focusbooster.ui.views;

import com.fendavel.focusbooster.api.model.LoginResponse;
import com.fendavel.focusbooster.api.model.SignupResponseModel;
import com.fendavel.focusbooster.api.model.user.UserResponse;
import com.fendavel.focusbooster.ui.base.MVPView;

public interface SignupView extends MVPView {

    void signUpSuccess(SignupResponseModel model);
    void loginSuccess(LoginResponse authModel);

    void userSaved(UserResponse userResponse);

    /**
     * Sign-up, the login after it or the user-details fetch failed.
     */
    void signUpFailed();
}
