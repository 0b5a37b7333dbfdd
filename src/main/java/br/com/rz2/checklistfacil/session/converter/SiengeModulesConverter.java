/*
 * Plugs into Gson as a JsonDeserializer for lists of SessionSiengeModule. A Gson instance
 * registered with it passes the matching JSON element here instead of deserializing it by
 * reflection.
 */
package br.com.rz2.checklistfacil.session.converter;

import br.com.rz2.checklistfacil.session.model.SessionSiengeModule;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SiengeModulesConverter implements JsonDeserializer<List<SessionSiengeModule>> {

    // Deserialization is not implemented; always yields null.
    @Override
    public List<SessionSiengeModule> deserialize(JsonElement json, Type typeOfT,
                                                 JsonDeserializationContext context)
            throws JsonParseException {
        List<SessionSiengeModule> list = new ArrayList<>();

        // Callers receive null rather than an empty list, so fields read through this converter
        // must be null-checked before they are iterated.
        return null;
    }
}
