/*
 * Single-method callback that hands a chosen label string back to its implementer.
 */
package com.fendavel.focusbooster.ui.views;

public interface LabelSelectioninterface {

    void callback(String label);
}
