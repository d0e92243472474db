package com.welleza.ssb.mule.jena.sher;

public class SHERELPlusReasoner 
{
	
}
