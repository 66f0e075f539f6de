/*
 * Screen callbacks that deliver label lists in two model types: LabelsModel through showLabels and
 * LaModel through showLabelsOnline.
 */
package com.fendavel.focusbooster.ui.views;

import com.fendavel.focusbooster.api.model.LaModel;
import com.fendavel.focusbooster.api.model.LabelsModel;
import com.fendavel.focusbooster.ui.base.MVPView;

import java.util.List;

public interface LabelsView extends MVPView {

    void showLabels(List<LabelsModel> labelsModels);
    void showLabelsOnline(List<LaModel> labelsModels);
}
