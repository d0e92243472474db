/*
 * Holds ontology settings on top of RDFData. The language and reasoner names set through the bean
 * setters are read when postInit wraps the loaded model in a Jena ontology model, so both must be
 * set before that model is built. The language name picks the profile URI, and the reasoner name
 * is resolved through SSBReasonerConfig.
 */
package com.welleza.ssb.mule.jena.common;

import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDFS;
import com.welleza.mule.rdf.jena.common.RDFData;

import java.util.List;

public class OntData extends RDFData {
	
	public final static String RDFS_STR = "RDFS";
	public final static String OWL_LITE = "OWL_LITE";
	public final static String OWL_DL = "OWL_DL";
	public final static String OWL_FULL = "OWL_FULL";
		
	private String language;
	private String reasoner;

	public OntData() {
		super();
	}

	
	public OntData(List<String> locations) {
		super(locations);
	}


	@Override
	protected Model postInit(Model m) {
		// A null or unknown reasoner name gets a null factory from SSBReasonerConfig.
		OntModelSpec spec = new OntModelSpec(ModelFactory.createMemModelMaker(), 
				null, SSBReasonerConfig.getReasonerFactory(reasoner), getLanguageURI());

		return ModelFactory.createOntologyModel(spec, m);
	}

	
	private String getLanguageURI() {

		if (language.equals(RDFS_STR))
			return RDFS.getURI();
		
		if (language.equals(OWL_LITE))
			return OWL.LITE_LANG.getURI();
		
		if (language.equals(OWL_DL))
			return OWL.DL_LANG.getURI();
		
		// Any name other than the four constants, such as "OWL2", falls back to the OWL Full URI.
		if (language.equals(OWL_FULL))
			return OWL.FULL_LANG.getURI();
		else 
			return OWL.FULL_LANG.getURI();
	}
	
	

	public void setOntLanguage(String lang) {
		this.language = lang;
	}
	
	public String getOntLanguage() {
		return this.language;
	}
		
	
	public void setReasonerName(String reasonerName) {
		this.reasoner = reasonerName;
	}

	public String getReasonerName() {
		return this.reasoner;
	}
	
	
}
