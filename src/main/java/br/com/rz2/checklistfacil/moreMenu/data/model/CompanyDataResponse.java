package br.com.rz2.checklistfacil.moreMenu.data.model;

/**
 * Body of /api/mobile/v2/company-data. The data sources only pass it on to the more-menu mapper,
 * which reads no field of it yet, so no field is declared.
 */
public class CompanyDataResponse {
}
