package com.welleza.ssb.mule.rdf.jena.test.transformers;

import com.welleza.mule.rdf.jena.common.IncrementalJenaReasoner;
import com.welleza.mule.rdf.jena.common.RDFData;
import com.welleza.mule.rdf.jena.test.transformers.AbstractReasoningTransformerTestCase;
import com.welleza.ssb.mule.jena.common.OntData;

import java.util.ArrayList;

/**
 * Reasoning test case using OntData with the OWL_DL language and the JenaOWLMini reasoner.
 */
public class JenaOntModelTestCase extends AbstractReasoningTransformerTestCase {

    @Override
    public RDFData getRDFData(ArrayList ontList) {
        OntData rdfData = new OntData();
        rdfData.setLocations(ontList);
        // Language and reasoner are plain strings, so a misspelling is not caught at compile time.
        rdfData.setOntLanguage("OWL_DL");
        rdfData.setReasonerName("JenaOWLMini");
        return rdfData;
    }

    /**
     * Left empty, so the reasoner keeps whatever settings it already has.
     */
    @Override
    public void configureReasoner(IncrementalJenaReasoner reasoner) {
        // No configuration needed for this reasoner
    }

}
