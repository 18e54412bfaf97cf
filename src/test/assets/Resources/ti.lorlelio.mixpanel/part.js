exports.part = 'ti.lorlelio.mixpanel';
