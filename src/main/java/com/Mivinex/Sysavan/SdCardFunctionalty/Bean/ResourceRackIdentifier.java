/*
 * Names one rack by its name, id, type id, type name and container id, all given to the
 * constructor, with a SubjectModel attached afterwards if needed. The fields are public, so
 * callers may read or change them directly as well as through the accessors.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

public class ResourceRackIdentifier {

	public String  rack_name, rack_id, rack_type_id, rack_type_name, rack_container_id; 
	/**
	 * Not set by the constructor, so it stays null until setSubjectModel is called.
	 */
	public SubjectModel	sm;
	
	public SubjectModel getSubjectModel()
	{
		return sm;
	}
	
	public void setSubjectModel(SubjectModel sm)
	{
		this.sm = sm;
	}
	
	public ResourceRackIdentifier(String rack_name, String rack_id, String rack_type_id, String rack_type_name, String rack_container_id) {
		super();
		this.rack_name = rack_name;
		this.rack_id = rack_id;
		this.rack_type_id = rack_type_id;
		this.rack_type_name = rack_type_name;
		this.rack_container_id = rack_container_id;
	}

	public String getRack_name() {
		return rack_name;
	}

	public void setRack_name(String rack_name) {
		this.rack_name = rack_name;
	}

	public String getRack_id() {
		return rack_id;
	}

	public void setRack_id(String rack_id) {
		this.rack_id = rack_id;
	}

	public String getRack_type_id() {
		return rack_type_id;
	}

	public void setRack_type_id(String rack_type_id) {
		this.rack_type_id = rack_type_id;
	}

	public String getRack_type_name() {
		return rack_type_name;
	}

	public void setRack_type_name(String rack_type_name) {
		this.rack_type_name = rack_type_name;
	}

	public String getRack_container_id() {
		return rack_container_id;
	}

	public void setRack_container_id(String rack_container_id) {
		this.rack_container_id = rack_container_id;
	}
	
	
}
