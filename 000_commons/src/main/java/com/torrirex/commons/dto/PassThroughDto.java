package com.torrirex.commons.dto;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the DTOs that carry bodies between clients and Pega. Every JSON property that a DTO
 * does not declare is kept here and written back out, and a declared member that was not sent is
 * left out, so a body passes through whole.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class PassThroughDto {

    private final Map<String, Object> otherProperties = new LinkedHashMap<>();

    /**
     * @return the JSON properties that the DTO does not declare
     */
    @JsonAnyGetter
    public Map<String, Object> getOtherProperties() {
        return otherProperties;
    }

    /**
     * Keeps a JSON property that the DTO does not declare.
     *
     * @param name the property name
     * @param value the property value
     */
    @JsonAnySetter
    public void setOtherProperty(String name, Object value) {
        otherProperties.put(name, value);
    }
}
