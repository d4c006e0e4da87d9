/*
 * Binds the properties under external.pega.endpoints to String fields of the same name. Spring's
 * relaxed binding maps kebab-case keys such as user-profile-create onto userProfileCreate, and the
 * setters Lombok generates are what the binder calls.
 */
package com.torrirex.pega.caseadapter.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "external.pega.endpoints")
public class PegaEndpointsProperties {
    /**
     * A key that is absent from the configuration leaves its field null.
     */
    private String userProfileCreate;
    private String userProfileSaveDraft;
    private String userProfileSuspend;
    private String userProfileDeregister;
    private String userProfileUpdate;
    private String userDetail;
    private String userRegisterDetails;
    private String authorizeBroker;
    private String updateAuthorizeBroker;
    private String authorizeShippingForwarder;
    private String updateAuthorizeShippingForwarder;
    private String employeeCreate;
    private String employeeSaveDraft;
    private String employeeUpdate;
    private String tenantCreate;
    private String tenantSaveDraft;
    private String tenantUpdate;
    private String entityTenantCreate;
    private String entityTenantSaveDraft;
    private String entityTenantUpdate;
    private String foreignTraderTenantCreate;
    private String foreignTraderTenantSaveDraft;
    private String foreignTraderTenantUpdate;
}
