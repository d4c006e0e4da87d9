package com.torrirex.pega.soradapter.controller;

import com.torrirex.logging.LoggingUtil;
import com.torrirex.pega.soradapter.config.PegaEndpointsProperties;
import com.torrirex.pega.soradapter.config.controllerConfig.ControllerMapping;
import com.torrirex.pega.soradapter.config.controllerConfig.EndpointMapping;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base class for all Pega SOR controllers providing common functionality and
 * dependencies. This abstract class contains common components that are
 * inherited by all controllers.
 */
public abstract class BasePegaSorController {

	/**
	 * Spring injects these fields after construction, so they are still null inside a subclass
	 * constructor. Subclasses share them through protected access.
	 */
	@Autowired
	protected PegaEndpointsProperties pegaEndpointsProperties;

	@Autowired
	protected ControllerMapping controllerMapping;

	@Autowired
	protected EndpointMapping endpointMapping;

	/**
	 * Logger instance for this controller and its subclasses.
	 */
	protected final LoggingUtil logger = LoggingUtil.getLogger(getClass());
}
