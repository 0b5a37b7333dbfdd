package br.com.rz2.checklistfacil.network.retrofit.responses;

/**
 * Reply to the terms acceptance post; callers only wait for it to arrive, its fields are not read.
 */
public class TermsResponse {
}
