/*
 * Gson fills name from the JSON key nome, and getName overrides the parent's accessor to return
 * it.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

public class UserResponsible
        extends AbstractResponsible
        implements EntityInterface
{

	@SerializedName("nome")
	private String name;

	@Override
	public String getName()
	{
		return name;
	}
}
