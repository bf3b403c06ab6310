/*
 * Holds a group's ids, name, type, status, level and version with a list of CompanyMember objects.
 * toString renders these as a JSON-shaped string, joining each member's own toString into a
 * members array.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 群组实体类
 *
 */
public class CompanyGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer groupId;
	private String groupName;
	/**
	 * groupMembers is a String kept apart from companyMemberList; setting one never changes the
	 * other, and toString prints only the list.
	 */
	private String groupMembers;
	private Integer companyId;
	private Integer type;
	private Integer status;
	private Integer level;
	private List<CompanyMember> companyMemberList;

	private String version;

	public Integer getCompanyId() {
		return companyId;
	}

	public List<CompanyMember> getCompanyMemberList() {
		return companyMemberList;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public String getGroupMembers() {
		return groupMembers;
	}

	public String getGroupName() {
		return groupName;
	}

	public Integer getLevel() {
		return level;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public void setCompanyMemberList(List<CompanyMember> companyMemberList) {
		this.companyMemberList = companyMemberList;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public void setGroupMembers(String groupMembers) {
		this.groupMembers = groupMembers;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {

		StringBuilder members = new StringBuilder();

		// A null list is skipped, leaving an empty members array; a null element inside the list
		// throws NullPointerException at u.toString().
		if (getCompanyMemberList() != null) {
			for (CompanyMember u : getCompanyMemberList()) {
				members.append(u.toString() + ",");
			}
			// Drops the comma after the last member, e.g. members A and B build "A,B," which
			// becomes "A,B"; the length check guards an empty list.
			if (members.length() > 0) {
				members.deleteCharAt(members.length() - 1);
			}
		}

		// Integers go through String.valueOf, so a null one prints as a bare null; the version
		// value is written under the key softwareQuery.
		return "{"
				+ "\"Hash\":"
				+ hashCode()
				+

				", \"groupId\":"
				+ String.valueOf(getGroupId())
				+ ", \"companyId\":"
				+ String.valueOf(getCompanyId())
				+ ", "
				+ "\"groupName\":"
				+ "\""
				+ getGroupName()
				+ "\""
				+ ", "
				+ "\"type\":"
				+ String.valueOf(getType())
				+ ", "
				+ "\"status\":"
				+ String.valueOf(getStatus())
				+ ", "
				+ "\"level\":"
				+ String.valueOf(getLevel())
				+ ", "
				+ "\"softwareQuery\":"
				+ "\""
				+ getVersion()
				+ "\""
				+

				", \"members\": " + "[" + members.toString() + "]" +

				"}";
	}
}
