/*
 * Hooks for role and server milestones and for the back-key exit dialog. All are no-ops here, so a
 * subclass overrides only what its platform uses.
 */
package com.chillyroomsdk.sdkbridge.report;

import com.chillyroomsdk.sdkbridge.BaseAgent;

public abstract class BaseSpecialAgent extends BaseAgent
{
    protected BaseSpecialAgent()
    {
        super("SpecialAgent");
    }

    public void callCreateRole()
    {
    }

    public void callEnterServer()
    {
    }

    public void callEnterGame()
    {
    }

    public void callRoleLevelUp()
    {
    }

    public void callShowExitDialog()
    {
    }
}
