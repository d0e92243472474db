/*
 * Checks name lookup in SSBReasonerConfig, and checks that an OntData over example/recipes.ttl,
 * read as OWL DL with a named reasoner, yields inferred subclass and type facts. SHER_ELPlus and
 * Pellet are exercised end to end. SSBIncrementalJenaReasoner must accept a known name and throw
 * ReasonerException for an unknown one.
 */
package com.welleza.ssb.mule.jena.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.reasoner.ReasonerException;
import com.hp.hpl.jena.reasoner.rulesys.OWLMiniReasonerFactory;
import com.welleza.ssb.mule.jena.sher.SHERELPlusReasonerFactory;

import java.util.Collections;

import org.junit.Test;

public class SSBReasonerConfigTest {

    private static final String NS = "http://example.org/recipes#";

    /**
     * Each call builds fresh OntData, so every test classifies from scratch.
     */
    private static OntModel load(String reasonerName) {
        OntData data = new OntData(Collections.singletonList("example/recipes.ttl"));
        data.setOntLanguage(OntData.OWL_DL);
        data.setReasonerName(reasonerName);
        return (OntModel) data.getModel();
    }

    @Test
    public void testSHERELPlusClassifies() {
        OntModel m = load("SHER_ELPlus");
        OntClass salad = m.getOntClass(NS + "Salad");
        OntClass veggieDish = m.getOntClass(NS + "VeggieDish");
        assertTrue(salad.hasSuperClass(veggieDish));
        // listSuperClasses(true) asks for direct superclasses only, so VeggieDish must be Salad's
        // single direct parent.
        assertEquals(Collections.singletonList(veggieDish), salad.listSuperClasses(true).toList());
        assertTrue(m.getIndividual(NS + "caesarSalad").hasRDFType(veggieDish));
    }

    @Test
    public void testPelletClassifies() {
        OntModel m = load("Pellet");
        assertTrue(m.getOntClass(NS + "Salad").hasSuperClass(m.getOntClass(NS + "VeggieDish")));
    }

    @Test
    public void testReasonerNames() {
        assertSame(OWLMiniReasonerFactory.theInstance(), SSBReasonerConfig.getReasonerFactory("JenaOWLMini"));
        // The Pellet factory is checked by class name only, so this test needs no Pellet import.
        assertEquals("org.mindswap.pellet.jena.PelletReasonerFactory",
                SSBReasonerConfig.getReasonerFactory("Pellet").getClass().getName());
        assertSame(SHERELPlusReasonerFactory.theInstance(), SSBReasonerConfig.getReasonerFactory("SHER_ELPlus"));
        assertNull(SSBReasonerConfig.getReasonerFactory("Unknown"));
        // A null name must give null rather than throw.
        assertNull(SSBReasonerConfig.getReasonerFactory(null));

        new SSBIncrementalJenaReasoner(new OntData(), "SHER_ELPlus");
        try {
            new SSBIncrementalJenaReasoner(new OntData(), "Unknown");
            fail();
        } catch (ReasonerException expected) {
        }
    }
}
