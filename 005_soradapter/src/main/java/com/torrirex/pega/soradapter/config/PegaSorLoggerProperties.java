/*
 * Binds the local-trader-master-failure key under pega.sor.logger into one string, which stays
 * null if absent.
 */
package com.torrirex.pega.soradapter.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "pega.sor.logger")
public class PegaSorLoggerProperties {
    private String localTraderMasterFailure;
}
