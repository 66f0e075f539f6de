/*
 * Screen callbacks, as an MVPView, for delivering the client list and for the success or failure
 * of adding a client.
 */
package com.fendavel.focusbooster.ui.views;

import com.fendavel.focusbooster.api.model.clients.AddClientResp;
import com.fendavel.focusbooster.api.model.clients.ClientList;
import com.fendavel.focusbooster.ui.base.MVPView;

import java.util.List;

public interface ClientsView extends MVPView {

    void showClients(List<ClientList> clientLists);
    void clientAdded(AddClientResp addClientResp);
    /**
     * Takes no argument, so the screen gets no detail about why adding failed.
     */
    void addClientFailed();
}
