exports.id = 'ti.lorlelio.mixpanel';
