/*
 * Holds service log message text bound from properties under logger.messages.services into one
 * shared component bean, read through Lombok-generated getters.
 */
package com.torrirex.pega.caseadapter.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
    @ConfigurationProperties(prefix = "logger.messages.services")
    @Data
    public class PegaLoggerServicesProperties {

        private String userRegistrationDetails;
        private String userRegistrationSuccessful;
        private String userRegistrationFailure;
        private String forSuffix;

    }
