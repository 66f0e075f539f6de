/*
 * Response to the save-time call: Gson fills timeEntry from the "timeEntry" key and leaves it null
 * when that key is absent.
 */
package com.fendavel.focusbooster.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveTimeResponse {

    @SerializedName("timeEntry")
    @Expose
    private TimeEntry timeEntry;

    public TimeEntry getTimeEntry() {
        return timeEntry;
    }

    public void setTimeEntry(TimeEntry timeEntry) {
        this.timeEntry = timeEntry;
    }
}
