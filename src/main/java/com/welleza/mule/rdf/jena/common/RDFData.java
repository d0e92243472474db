package com.welleza.mule.rdf.jena.common;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.util.FileManager;

import java.util.List;

/**
 * RDF data read from a list of file paths or URLs into one model.
 */
public class RDFData {

	private String name;
	private List<String> locations;
	private Model model;

	public RDFData() {
	}

	public RDFData(List<String> locations) {
		this.locations = locations;
	}

	/**
	 * The bean name that a Mule config gives.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setLocations(List<String> locations) {
		this.locations = locations;
	}

	/**
	 * Reads every location the first time, then returns the same model.
	 */
	public synchronized Model getModel() {
		if (model == null) {
			Model m = ModelFactory.createDefaultModel();
			for (String location : locations) {
				FileManager.get().readModel(m, location);
			}
			model = postInit(m);
		}
		return model;
	}

	/**
	 * Hook for subclasses to wrap the loaded model.
	 */
	protected Model postInit(Model m) {
		return m;
	}
}
