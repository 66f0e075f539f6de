/*
 * Gives callers one place to reach the backend: each request method fetches the auth service from
 * BaseApiManager at call time and passes its arguments straight through, returning that service's
 * RxJava Observable unchanged. No results are cached, mapped or combined here, so threading,
 * retries and error handling are left to whoever subscribes. The preferences helper is only held
 * and exposed to callers. Tokens go in one of two ways: most read calls take one as a separate
 * argument, while saveTime and addclient pass only their request object to the service.
 */
package com.fendavel.focusbooster.api;

import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.LaModel;
import com.fendavel.focusbooster.api.model.LoginModel;
import com.fendavel.focusbooster.api.model.LoginResponse;
import com.fendavel.focusbooster.api.model.SaveTimeModel;
import com.fendavel.focusbooster.api.model.SaveTimeResponse;
import com.fendavel.focusbooster.api.model.SignupModel;
import com.fendavel.focusbooster.api.model.SignupResponseModel;
import com.fendavel.focusbooster.api.model.clients.AddClient;
import com.fendavel.focusbooster.api.model.clients.AddClientResp;
import com.fendavel.focusbooster.api.model.clients.ClientList;
import com.fendavel.focusbooster.api.model.user.UserResponse;
import com.fendavel.focusbooster.api.remote.BaseApiManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DataManager {
    private long userId;
    private final PreferencesHelper preferencesHelper;
    private final BaseApiManager baseApiManager;

    /**
     * The generated DataManager_Factory calls this constructor with instances taken from its two
     * providers.
     */
    @Inject
    public DataManager(PreferencesHelper preferencesHelper, BaseApiManager baseApiManager) {
        this.preferencesHelper = preferencesHelper;
        this.baseApiManager = baseApiManager;
    }

    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    public Observable<LoginResponse> login(LoginModel loginModel){

        return baseApiManager.getAuthService().signin(loginModel);

    }

    /**
     * This overload sends only the token; the one below also sends an id, and both use the same
     * labels service method.
     */
    public Observable<List<LaModel>> lables(String token){

        return  baseApiManager.getAuthService().labels(token);
    }
    public Observable<List<LaModel>> lables(String token,String id){

        return  baseApiManager.getAuthService().labels(token,id);
    }
    /**
     * No token argument is needed because SaveTimeModel carries its own access_token field.
     */
    public Observable<SaveTimeResponse> saveTime(SaveTimeModel saveTimeModel){

        return  baseApiManager.getAuthService().saveTime(saveTimeModel);
    }

    public Observable<UserResponse> getUser(String token) {
        return baseApiManager.getAuthService().userDetails(token);
    }

    /**
     * There is no token parameter here, so the AddClient body is the only thing passed to the
     * service.
     */
    public Observable<AddClientResp> addclient(AddClient addClient){
        return  baseApiManager.getAuthService().addClient(addClient);
    }
    public Observable<List<ClientList>> getClients(String token){
        return  baseApiManager.getAuthService().getClients(token);
    }

    public Observable<SignupResponseModel> getSignUp(SignupModel signupModel){
        return baseApiManager.getAuthService().getSignUp(signupModel);
    }

    public Observable<List<LaModel>> labelsClientsTrue(String token, String id){

        return  baseApiManager.getAuthService().labelsClientTrue(token,id);
    }

    /**
     * Same as labelsClientsTrue but without the id argument, calling a separate service method.
     */
    public Observable<List<LaModel>> labelsClientsTrueWithout(String token){

        return  baseApiManager.getAuthService().labelsClientTrueWithout(token);
    }



    public Observable<List<LaModel>> searchClientsFalse(String token, String label){

        return  baseApiManager.getAuthService().searchClientFalse(token,label);
    }

    public Observable<List<LaModel>> searchClientsTrueWithout(String token, String label){

        return  baseApiManager.getAuthService().searchClientTrueWithout(token,label);
    }

    public Observable<List<LaModel>> searchClientsTrue(String token, String label, String client_id){

        return  baseApiManager.getAuthService().searchClientTrue(token,label,client_id);
    }


    /**
     * The argument order differs from the other search methods: the label comes first and the auth
     * header second, and that order is passed on to the service call unchanged.
     */
    public Observable<List<String>> searchClientsFalseNew(String label, String authHeader){

        return  baseApiManager.getAuthService().searchClientsFalse(label,authHeader);
    }
}
