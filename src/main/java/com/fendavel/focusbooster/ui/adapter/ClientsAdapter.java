/*
 * Shows clients as RecyclerView rows, each with a label and a tick image, and puts rows whose
 * label matches the given label first. The host Context must implement ClientsAdapterInterface. A
 * tapped row reports its label and id through that interface and becomes the ticked row. Until the
 * first tap, rows matching the initial label are ticked. After a tap, only the last tapped
 * position is ticked.
 */
package com.fendavel.focusbooster.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.model.clients.ClientList;

import java.util.ArrayList;
import java.util.List;

public class ClientsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, kept as given. Rows are always read from sortedClientListList.
     */
    List<ClientList> clientListList;
    Context context;
    int theme;
    /**
     * Position of the last tapped row. The starting value means "none tapped" for any list shorter
     * than that many rows.
     */
    int pos = 99999;
    /**
     * Label ticked at start. It is set to empty on the first tap, so from then on only pos decides
     * the tick.
     */
    String sclient;
    List<ClientList> sortedClientListList;


    public ClientsAdapter(Context context, int theme, List<ClientList> clientListList,String label) {
        this.context = context;
        this.clientListList = clientListList;
        this.theme = theme;
        this.sclient = label;
        sortedClientListList = new ArrayList<>();
        // The currently selected client is listed first
        if (!label.equals("")) {
            for (int i = 0; i < clientListList.size(); i++) {
                if (clientListList.get(i).getLabel().equals(label)) {
                    sortedClientListList.add(this.clientListList.get(i));
                }
            }

            for (int i = 0; i < clientListList.size(); i++) {
                if (!clientListList.get(i).getLabel().equals(label)) {
                    sortedClientListList.add(this.clientListList.get(i));
                }
            }
        }else{
            for (int i = 0; i < clientListList.size(); i++) {
                    sortedClientListList.add(this.clientListList.get(i));
            }
        }
        // The cast runs at construction, so a Context that cannot receive clicks fails at once
        // rather than on the first tap.
        try {
            clientsAdapterInterface = (ClientsAdapterInterface) context;
        } catch (ClassCastException e){
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    ClientsAdapterInterface clientsAdapterInterface;

    public interface ClientsAdapterInterface{
        void showClient(String label,String id);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_labels, parent, false);
        return new LabelsViewHoder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(theme == 0){
            ((LabelsViewHoder)holder).label.setTextColor(context.getResources().getColor(R.color.dark));

        }else{
            ((LabelsViewHoder)holder).label.setTextColor(context.getResources().getColor(R.color.defaul_pr));

        }
        ((LabelsViewHoder)holder).label.setText(sortedClientListList.get(position).getLabel());

        ((LabelsViewHoder)holder).label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sclient = "";
                pos = position;
                clientsAdapterInterface.showClient(sortedClientListList.get(position).getLabel(),sortedClientListList.get(position).getId());
                // Rebinds every row so the tick leaves the previously ticked row.
                notifyDataSetChanged();
            }
        });
        // Both branches set visibility explicitly. Holders are recycled and would otherwise keep a
        // tick from the row they showed before.
        if (pos == position || sortedClientListList.get(position).getLabel().equals(sclient)) {
            ((LabelsViewHoder)holder).imageView.setVisibility(View.VISIBLE);

        } else {
            ((LabelsViewHoder)holder).imageView.setVisibility(View.GONE);

        }



    }

    @Override
    public int getItemCount() {
        return sortedClientListList.size();
    }
    public class LabelsViewHoder extends RecyclerView.ViewHolder{
        public View tvComment;
        public TextView label;
        public ImageView imageView;
        public LabelsViewHoder(final View itemView) {
            super(itemView);
            label  = (TextView)itemView.findViewById(R.id.label);
            imageView = (ImageView) itemView.findViewById(R.id.tick);

        }

    }
}
