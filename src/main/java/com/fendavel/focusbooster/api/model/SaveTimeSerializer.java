/*
 * Builds the JSON for a SaveTimeModel by hand from its getters, ignoring the field annotations.
 * Keys are added in a fixed order, and client_id and label are never written. A getter that
 * returns null produces a JSON null entry.
 */
package com.fendavel.focusbooster.api.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class SaveTimeSerializer  implements JsonSerializer<SaveTimeModel> {


    /**
     * The typeOfSrc and context parameters are ignored; each property is added directly.
     */
    @Override
    public JsonElement serialize(SaveTimeModel src, Type typeOfSrc, JsonSerializationContext context) {

        // JsonObject keeps insertion order, so the keys come out in the order of the lines below.
        JsonObject jo=new JsonObject();
        jo.addProperty("bSession",src.getBSession());
        jo.addProperty("dateFor",src.getDateFor());
        jo.addProperty("minutes",src.getMinutes());
        jo.addProperty("sessionCompleted",src.getSessionCompleted());
        jo.addProperty("sessionEnded",src.getSessionEnded() );
        jo.addProperty("sessionStarted",src.getSessionStarted());
        jo.addProperty("zone",src.getZone());
        jo.addProperty("zoneName",src.getZoneName());
        // The token is written last, after the session fields.
        jo.addProperty("access_token",src.getAccess_token());
        return jo;
    }


}
