// Stand-in for Vivo's union SDK (sign-in and billing): the role the game reports.
package com.vivo.unionsdk.open;

public class VivoRoleInfo
{
    public final String roleId;

    public final String roleLevel;

    public final String roleName;

    public final String serverId;

    public final String serverName;

    public VivoRoleInfo(
            String roleId, String roleLevel, String roleName, String serverId, String serverName)
    {
        this.roleId = roleId;
        this.roleLevel = roleLevel;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
    }
}
