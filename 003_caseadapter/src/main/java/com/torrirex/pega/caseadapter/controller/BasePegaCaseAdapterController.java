package com.torrirex.pega.caseadapter.controller;

import com.torrirex.logging.LoggingUtil;
import com.torrirex.pega.caseadapter.config.PegaEndpointsProperties;
import com.torrirex.pega.caseadapter.config.PegaLoggerControllersProperties;
import com.torrirex.pega.caseadapter.config.controllerConfig.ControllerMapping;
import com.torrirex.pega.caseadapter.config.controllerConfig.EndpointMapping;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Abstract base class for all PEGA case adapter API controllers.
 * <p>
 * Provides common injected dependencies such as logger and configuration properties
 * for use in derived controller classes.
 */
public abstract class BasePegaCaseAdapterController {

    /** Properties for PEGA endpoint paths. */
    @Autowired
    protected PegaEndpointsProperties pegaEndpointsProperties;

    /** Properties for controller-specific logging messages. */
    @Autowired
    protected PegaLoggerControllersProperties pegaLoggerControllersProperties;

    /** Mapping of controller names. */
    @Autowired
    protected ControllerMapping controllerMapping;

    /** Mapping of endpoints/paths for controller actions. */
    @Autowired
    protected EndpointMapping endpointMapping;

    /** Logger instance for child controller classes. */
    protected final LoggingUtil logger = LoggingUtil.getLogger(getClass());
}
