/*
 * Copies the class subtrees under chosen root classes of an ontology into a new OWL model and
 * writes the result as RDF/XML. The file-level segment loads the input through OntData with the
 * reasoner named JenaTransitive. The model-level segment copies ontology headers and annotation
 * property declarations, then calls addSubtree once per found root. addSubtree recurses through
 * direct subclasses, carrying labels, comments, annotations and direct instances.
 */
package com.welleza.ssb.mule.jena.util;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.ontology.Ontology;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Statement;
import com.welleza.mule.rdf.jena.transformers.JenaModelToRDF;
import com.welleza.ssb.mule.jena.common.OntData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OntologySegmenter {

	private final static Log logger = 
		LogFactory.getLog(OntologySegmenter.class);
	
	
	
	public static void main(String args[]) throws Exception {
		
		if (args.length < 3) {
			System.out.println("Invalid number of args, usage: " +
					"OntologySegmenter <input ont path> <output ont path> <root URI>...");
			System.exit(1);
		}
		
		// Every argument after the output path is a root URI, so "in.owl out.owl A B" gives two
		// roots.
		String[] rootURIs = new String[args.length - 2];
		System.arraycopy(args, 2, rootURIs, 0, rootURIs.length);
		
		OntologySegmenter.segment(args[0], rootURIs, args[1]);
	}
	
	
	
	public static void segment(String inputFile, String[] rootURIs, 
			String outputFileName) throws Exception {

		List<String> locations = new ArrayList<String>();
		locations.add(inputFile);
		OntData ontData = new OntData(locations);
		ontData.setOntLanguage(OntData.OWL_FULL);
		ontData.setReasonerName("JenaTransitive");
		OntModel inputModel = (OntModel) ontData.getModel();
		
		logger.info("Finished reading input ontology");
		
		OntModel output = segment(inputModel, rootURIs);
		
		JenaModelToRDF transformer = new JenaModelToRDF();
		transformer.setRdfLanguage("RDF/XML");
		
		File outputFile = new File(outputFileName);
		// If the file already exists this does nothing, and the stream below overwrites it.
		outputFile.createNewFile();
		FileOutputStream fos = new FileOutputStream(outputFile);
		
		try {
			fos.write((byte[]) transformer.transform(output));
			fos.flush();
		} finally {
			if (fos != null) 
				fos.close();
		}
		
	}
	

	
	

	public static OntModel segment(OntModel input, String[] rootURIs) {
		
		OntModel outputModel = ModelFactory.createOntologyModel(
					OntModelSpec.OWL_MEM);
		
		// Ontology headers keep their URIs and import declarations in the output.
		List ontologies = input.listOntologies().toList();
		for (Object o: ontologies) {
			Ontology ont = (Ontology) o;

			Ontology newOnt = outputModel.createOntology(ont.getURI());
			
			List ontImports = ont.listImports().toList();
			for (Object ontImport: ontImports) {
				newOnt.addImport((OntResource) ontImport);
			}
		}
		
		// The same list is passed to addSubtree, which copies only those class statements whose
		// predicate URI matches one of these properties.
		List annotationProperties = input.listAnnotationProperties().toList();
		for (Object o: annotationProperties) {
			Property p = (Property) o;
			outputModel.createAnnotationProperty(p.getURI());
		}
		
		
		// Find the root classes
		OntClass[] rootClasses = new OntClass[rootURIs.length];
		for (int i = 0; i < rootURIs.length; i++) {
			OntClass rootClass = input.getOntClass(rootURIs[i]);
			// A root URI that names no class leaves a null slot, which is logged here and skipped
			// below so the remaining roots still segment.
			if (rootClass == null) {
				logger.error("Root class not found: " + rootURIs[i]);
			} else {
				rootClasses[i] = rootClass;
			}
		}

		for (OntClass rootClass : rootClasses) {
			// roots that were not found are left out
			if (rootClass == null)
				continue;

			logger.info("Segmenting for root URI: " + rootClass.getURI());

			// Roots start with a null parent, so no superclass links are written for them on this
			// call.
			addSubtree(rootClasses, outputModel, rootClass, null,
					annotationProperties);
		}
		
		return outputModel;
		
	}
	

	
	private static void addSubtree(OntClass[] rootClasses, OntModel newModel, 
			OntClass oldSubclass, OntClass newParentClass, List annotationProperties) {

		OntClass newClass = newModel.createClass(oldSubclass.getURI());
		// A direct superclass is kept only if it has a URI, which drops anonymous restrictions,
		// and lies anywhere under some found root, since direct is false. The break stops after
		// the first matching root. With roots A and B, a class C whose direct superclasses are A
		// and D, with D outside both subtrees, keeps only C subClassOf A.
		if (newParentClass != null) {
			// add hierarchy for existing rootClasses only
			List superclasses = oldSubclass.listSuperClasses(true).toList();
			for (Object o: superclasses) {
				OntClass superclass = (OntClass) o;
				for (OntClass rootClass : rootClasses) {
					if (rootClass == null)
						continue;
					if (rootClass.hasSubClass(superclass, false)) {
						if (superclass.getURI() != null) {
							OntClass newSuperclass = newModel.createClass(superclass.getURI());
							newClass.addSuperClass(newSuperclass);
							break;
						}
					}
				}
			}
		}
		

		// A model holds statements as a set, so a class reached again by another path adds no
		// duplicates.
		List statements = oldSubclass.listProperties().toList();
		for (Object o: statements) {
			Statement s = (Statement) o;
			Property prop = s.getPredicate();
			for (Object aP: annotationProperties) {
				Property annotationProperty = (Property) aP; 
				if (annotationProperty.getURI().equals(prop.getURI())) {
					newClass.addProperty(s.getPredicate(), s.getObject());	
				}
			}
			
		}
		
		// Passing null lists labels and comments in every language.
		List labels = oldSubclass.listLabels(null).toList();	
		for (Object label: labels)
			newClass.addLabel((Literal) label);
		
		List comments = oldSubclass.listComments(null).toList();	
		for (Object comment: comments)
			newClass.addComment((Literal) comment);
		
		// Only direct instances are recreated, as individuals with their URI alone.
		List instances = oldSubclass.listInstances(true).toList();	
		for (Object instance: instances)
			newClass.createIndividual(((Individual) instance).getURI());
		
		List subclasses = oldSubclass.listSubClasses(true).toList();
		for (Object o: subclasses) {
			OntClass subclass = (OntClass) o;
			addSubtree(rootClasses, newModel, subclass, newClass, annotationProperties);
		}
	}
	
}
