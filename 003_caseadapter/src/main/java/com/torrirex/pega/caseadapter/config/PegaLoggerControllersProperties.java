/*
 * Holds controller log message text that Spring Boot binds from properties under
 * logger.messages.controllers, read through Lombok-generated getters.
 */
package com.torrirex.pega.caseadapter.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "logger.messages.controllers")
@Data
public class PegaLoggerControllersProperties {
    /**
     * Stays null when no matching property is set; relaxed binding also fills it from keys such as
     * save-details.
     */
    private String saveDetails;
    private String postRequestProcessed;
    private String postRequestFailed;
    private String forSuffix;
}
