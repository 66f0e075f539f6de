/*
 * Builds a label picker list from three sources in order. First come labels that have
 * LabelSortModel records in Realm, most recently used first. Next come the remaining labels in
 * their given order. When a label is selected, it is moved to the top. The host Context must
 * implement LabelAdapterInterface. A tapped row reports its label through it and becomes the
 * ticked row, and the initially selected label stays ticked only until the first tap.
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
import com.fendavel.focusbooster.api.model.LabelSortModel;
import com.fendavel.focusbooster.api.model.LabelsModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LabelsAdapter extends RecyclerView.Adapter {

    List<LabelsModel> labelsModelList;
    List<LabelsModel> sortedList;

    /**
     * Realm sort records copied into a plain list so they can be sorted by last use.
     */
    List<LabelSortModel> tempList;
    List<LabelsModel> newSortedList;

    Context context;
    Realm realm;
    /**
     * Empty means no selection. A null selectedLabel leaves it empty.
     */
    String slabel = "";

    int theme;
    /**
     * Position of the last tapped row. The starting value means "none tapped" for shorter lists.
     */
    int pos = 9999;


    public LabelsAdapter(Context context, int theme, List<LabelsModel> labelsModelList, String selectedLabel) {
        this.context = context;

        this.labelsModelList = labelsModelList;
        this.theme = theme;
        if(selectedLabel != null){
            slabel = selectedLabel;
        }
        sortedList = new ArrayList<>();
        tempList = new ArrayList<>();
        newSortedList = new ArrayList<>();

        newSortedList.clear();
        sortedList.clear();
        tempList.clear();

        // The Realm instance is opened here and closed once the sort records are read.
        realm = Realm.getDefaultInstance();

        // Reads every LabelSortModel record. The loop below copies them into tempList.
        RealmResults<LabelSortModel> sortRes = realm.where(LabelSortModel.class).findAll();

        for (int i = 0; i < sortRes.size(); i++) {
            tempList.add(sortRes.get(i));
        }

        // Most recently used labels first
        Collections.sort(tempList, new Comparator<LabelSortModel>() {
            @Override
            public int compare(LabelSortModel u1, LabelSortModel u2) {
                // Sorts in descending order of getLast_used. For example, 50, 10 and 30 become 50,
                // 30, 10. Equal values compare as 0, and the stable sort keeps them in read order.
                if (u1.getLast_used() > u2.getLast_used())
                    return -1;
                else if (u1.getLast_used() < u2.getLast_used())
                    return 1;
                return 0;
            }
        });
        // For each sort record in recency order, the matching label is moved from labelsModelList
        // into sortedList. This removes entries from the list the caller passed in.
        for (int i = 0; i < tempList.size(); i++) {
            for (int j = 0; j < labelsModelList.size(); j++) {
                if(tempList.get(i).getLabel().equals(labelsModelList.get(j).getLabel())){
                    this.sortedList.add(labelsModelList.get(j));
                    labelsModelList.remove(j);
                }

            }

        }
        realm.close();

        // Whatever is left in labelsModelList has no sort record and is appended in its original
        // order.
        for (int j = 0; j < labelsModelList.size(); j++) {
                    this.sortedList.add(labelsModelList.get(j));
        }


        // A new LabelsModel carrying only the selected label goes first, and entries with that
        // label are dropped from the rest so it appears once. For example, sorted [X, Y, Z] with
        // selection Y gives [Y, X, Z].
        if (!slabel.equals("")) {
            LabelsModel labelsModel = new LabelsModel();
            labelsModel.setLabel(selectedLabel);
            newSortedList.add(labelsModel);
            for (int i = 0; i < sortedList.size(); i++) {
                if (!sortedList.get(i).getLabel().equals(selectedLabel)) {
                    this.newSortedList.add(sortedList.get(i));
                }
            }
        } else {

            for (int i = 0; i < sortedList.size(); i++) {
                    this.newSortedList.add(sortedList.get(i));
            }
        }
        try {
            labelAdapterInterface = (LabelAdapterInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    LabelAdapterInterface labelAdapterInterface;

    public interface LabelAdapterInterface {
        void showLabel(String label);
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
        // Ticks a row matching slabel. The check at the end of this method sets the visibility
        // again in every case.
        if (slabel.equals(newSortedList.get(position).getLabel())) {
            ((LabelsViewHoder)holder).tick.setVisibility(View.VISIBLE);
        }
        ((LabelsViewHoder)holder).label.setText(newSortedList.get(position).getLabel());

        ((LabelsViewHoder)holder).label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Records the tapped position and clears slabel before notifying, so the rebind
                // ticks only this row.
                pos = position;
                slabel = "";
                labelAdapterInterface.showLabel(newSortedList.get(position).getLabel());
                notifyDataSetChanged();
            }
        });
        // Both branches are needed because recycled holders may carry a tick from another row.
        if (pos == position || newSortedList.get(position).getLabel().equals(slabel)) {
            ((LabelsViewHoder)holder).tick.setVisibility(View.VISIBLE);
        } else {
            ((LabelsViewHoder)holder).tick.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return newSortedList.size();
    }
    public class LabelsViewHoder extends RecyclerView.ViewHolder{
        public View tvComment;
        public TextView label;
        public ImageView tick;
        public LabelsViewHoder(final View itemView) {
            super(itemView);
            label  = (TextView)itemView.findViewById(R.id.label);
            tick = (ImageView) itemView.findViewById(R.id.tick);

        }

    }
}
