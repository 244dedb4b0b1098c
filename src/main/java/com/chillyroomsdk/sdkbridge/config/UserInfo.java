/*
 * Player and role details that the game fills and the agents read; every field starts null.
 */
package com.chillyroomsdk.sdkbridge.config;

public class UserInfo
{
    public String UserId;

    public String RoleId;

    public String RoleLevel;

    public String RoleName;

    public String ServerId;

    public String ServerName;
}
