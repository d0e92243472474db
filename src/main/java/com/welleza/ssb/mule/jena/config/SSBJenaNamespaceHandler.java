/*
 * Registers the Spring XML elements of this Mule namespace. The ontData and reasoner elements
 * become standalone beans of OntData and SSBIncrementalJenaReasoner. The two transformer elements
 * are parsed as message processors for GRDDLToJenaModel and ResultSetToJSONObject. Because ontData
 * is built as an OntData bean, its configured language and reasoner names are the ones OntData
 * reads when its model is created.
 */
package com.welleza.ssb.mule.jena.config;

import com.welleza.ssb.mule.jena.common.OntData;
import com.welleza.ssb.mule.jena.common.SSBIncrementalJenaReasoner;
import com.welleza.ssb.mule.jena.transformers.GRDDLToJenaModel;
import com.welleza.ssb.mule.jena.transformers.ResultSetToJSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.mule.config.spring.handlers.AbstractMuleNamespaceHandler;
import org.mule.config.spring.parsers.generic.MuleOrphanDefinitionParser;
import org.mule.config.spring.parsers.specific.MessageProcessorDefinitionParser;

public class SSBJenaNamespaceHandler extends AbstractMuleNamespaceHandler {

	private final static Log logger = 
		LogFactory.getLog(SSBJenaNamespaceHandler.class);
	
	
	
	@Override
	public void init() {
		this.registerBeanDefinitionParser
			("ontData", new MuleOrphanDefinitionParser(
					OntData.class, true));
				
		this.registerBeanDefinitionParser
			("reasoner", new MuleOrphanDefinitionParser(
					SSBIncrementalJenaReasoner.class, true));

		registerConnectorParsers();
		
		registerTransformerParsers();
	}

	
	private void registerConnectorParsers() {
	}

	
	private void registerTransformerParsers() {
		this.registerBeanDefinitionParser("grddl-to-jena-transformer",
				new MessageProcessorDefinitionParser(GRDDLToJenaModel.class));
				
		this.registerBeanDefinitionParser("resultset-to-jsonobject-transformer",
				new MessageProcessorDefinitionParser(ResultSetToJSONObject.class));
	}


}
