/*
 * Holds endpoint strings that Spring Boot binds from configuration properties under the endpoints
 * prefix, and exposes them as one injectable bean.
 */
package com.torrirex.pega.caseadapter.config.controllerConfig;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "endpoints")
@Data
public class EndpointMapping {
    /**
     * Each field is filled through its Lombok-generated setter from the matching property, for
     * example endpoints.user-profile-create, and stays null when that property is absent.
     */
    private String userProfileCreate;
    private String userProfileSaveDraft;
    private String userProfileUpdate;
    private String userProfileDeregister;
    private String userProfileSuspend;
    private String authorizeBroker;
    private String authorizeShippingForwarder;
    private String updateAuthorizeBroker;
    private String updateAuthorizeShippingForwarder;
    private String deauthorizeBroker;
    private String deauthorizeShippingForwarder;
    private String userRegistration;
    private String employeeCreate;
    private String employeeSaveDraft;
    private String employeeUpdate;
}
